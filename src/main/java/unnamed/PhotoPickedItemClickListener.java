/*
 * Reacts to grid item clicks only on the placeholder entry. When the list holds the placeholder
 * and the clicked position equals its index, the post gallery is opened for a result with request
 * code 3. Clicks on real photos do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.community.view.activity.PostGalleryActivity;
import com.garnonor.ecommerce.community.view.fragment.PhotoPickedFragment;

public class PhotoPickedItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final PhotoPickedFragment fragment;

    public PhotoPickedItemClickListener(PhotoPickedFragment photopickedfragment)
    {
        super();
        fragment = photopickedfragment;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Example: with [a, b, placeholder], position 2 opens the gallery and positions 0 and 1
        // are ignored. Once the list holds no placeholder, every click is ignored.
        if(PhotoPickedFragment.getPicList(fragment).contains(PhotoPickedFragment.getPlaceholderUri(fragment)) && PhotoPickedFragment.getPicList(fragment).indexOf(PhotoPickedFragment.getPlaceholderUri(fragment)) == i)
        {
            Intent intent = new Intent(fragment.getActivity(), PostGalleryActivity.class);
            fragment.getActivity().startActivityForResult(intent, 3);
        }
    }
}
