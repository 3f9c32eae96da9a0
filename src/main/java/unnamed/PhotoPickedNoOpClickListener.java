/*
 * Click listener that keeps a fragment reference but does nothing on click, so registering it
 * leaves a click with no effect.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.fragment.PhotoPickedFragment;

public class PhotoPickedNoOpClickListener
    implements android.view.View.OnClickListener
{

    final PhotoPickedFragment fragment;

    public PhotoPickedNoOpClickListener(PhotoPickedFragment photopickedfragment)
    {
        super();
        fragment = photopickedfragment;
    }

    public void onClick(View view)
    {
    }
}
