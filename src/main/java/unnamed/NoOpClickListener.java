/*
 * Click listener whose onClick ignores every click.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener
    implements android.view.View.OnClickListener
{

    public NoOpClickListener()
    {
    }

    public void onClick(View view)
    {
    }
}
