/*
 * Opens the post gallery screen for a result with request code 3. It is started from the
 * fragment's host activity, so that activity's onActivityResult receives the result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PostGalleryActivity;
import com.garnonor.ecommerce.community.view.fragment.PhotoPickedFragment;

public class PhotoPickedGalleryClickListener
    implements android.view.View.OnClickListener
{

    final PhotoPickedFragment fragment;

    public PhotoPickedGalleryClickListener(PhotoPickedFragment photopickedfragment)
    {
        super();
        fragment = photopickedfragment;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(fragment.getActivity(), PostGalleryActivity.class);
        fragment.getActivity().startActivityForResult(intent, 3);
    }
}
