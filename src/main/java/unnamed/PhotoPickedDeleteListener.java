/*
 * Removes one picked photo path when its delete control is clicked. The path leaves the fragment's
 * list and the optional delete listener is told. The placeholder entry is appended again when the
 * list has fewer than nine items and lacks it. A toast appears when only the placeholder is left,
 * and the adapter is then refreshed.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.community.view.fragment.PhotoPickedFragment;

public class PhotoPickedDeleteListener
    implements android.view.View.OnClickListener
{

    final PhotoPickedFragment fragment;
    final String path;

    public PhotoPickedDeleteListener(PhotoPickedFragment photopickedfragment, String s)
    {
        super();
        fragment = photopickedfragment;
        path = s;
    }

    public void onClick(View view)
    {
        // remove(Object) drops only the first matching element, so a path listed twice keeps one
        // copy.
        PhotoPickedFragment.getPicList(fragment).remove(path);
        if(PhotoPickedFragment.getDelListener(fragment) != null)
            PhotoPickedFragment.getDelListener(fragment).onDelete(path);
        // Bring back the placeholder item once there is room again
        if(PhotoPickedFragment.getPicList(fragment).size() < 9 && !PhotoPickedFragment.getPicList(fragment).contains(PhotoPickedFragment.getPlaceholderUri(fragment)))
            PhotoPickedFragment.getPicList(fragment).add(PhotoPickedFragment.getPlaceholderUri(fragment));
        // Example: deleting the last real photo from [photo, placeholder] leaves [placeholder],
        // size 1, so the toast shows; the removal itself still stands.
        if(PhotoPickedFragment.getPicList(fragment).size() == 1 && PhotoPickedFragment.getPicList(fragment).contains(PhotoPickedFragment.getPlaceholderUri(fragment)))
            ToastUtils.showShort(PhotoPickedFragment.getPickerContext(fragment), "\u5450~(\uFFE2_\uFFE2)\u8FD9\u91CC\u6700\u5C11\u8981\u4E00\u5F20\u56FE\u7247\u5462~");
        // Notified last, so the grid shows the list after every change above.
        PhotoPickedFragment.getPicAdapter(fragment).notifyDataSetChanged();
    }
}
