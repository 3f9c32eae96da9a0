/*
 * Click handler handed out by the label tag view; a click does nothing.
 */
package unnamed;

import android.view.View;

class LabelClickListener
    implements android.view.View.OnClickListener
{
    final LabelTagView label;

    public void onClick(View view)
    {
    }

    LabelClickListener(LabelTagView labeltagview)
    {
        label = labeltagview;
    }
}
