/*
 * Binds each picked photo path to a grid cell. Every cell gets a square thumbnail sized to a third
 * of the screen width. One child view gets a click listener that the fragment builds for that
 * position and path, and that child is hidden for the placeholder entry. Items are strings that
 * Uri.parse reads as image URIs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.view.fragment.PhotoPickedFragment;

import java.util.List;

public class PhotoPickedAdapter extends MyBaseAdapter
{

    final PhotoPickedFragment fragment;

    public PhotoPickedAdapter(PhotoPickedFragment photopickedfragment, Context context, List list, int i)
    {
        super(context, list, i);
        fragment = photopickedfragment;
    }

    protected void bindPhoto(BaseAdapterHelper baseadapterhelper, String s)
    {
        // The placeholder item has no delete button
        if(PhotoPickedFragment.getPlaceholderUri(fragment).equals(s))
            baseadapterhelper.setVisible(0x7f0d043e, View.GONE);
        else
            baseadapterhelper.setVisible(0x7f0d043e, View.VISIBLE);
        // The listener is attached for every item, including the placeholder whose view was just
        // hidden.
        baseadapterhelper.setOnClickListener(0x7f0d043e, PhotoPickedFragment.buildItemClickListener(fragment, baseadapterhelper.getPosition(), s));
        SimpleDraweeView simpledraweeview = (SimpleDraweeView)baseadapterhelper.getView(0x7f0d03c9);
        simpledraweeview.setAspectRatio(1.0F);
        // Example: on a screen 1080 pixels wide, 1080 / 3 - 10 = 350, so the thumbnail is
        // requested at 350 by 350 to match the 1.0 aspect ratio.
        int i = DeviceUtils.getScreenWidth(PhotoPickedFragment.getFragmentContext(fragment)) / 3 - 10;
        BaseAdapterHelper.showThumb(Uri.parse(s), simpledraweeview, i, i);
    }

    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj)
    {
        // Each item is cast to String, so the adapter's list must hold only strings.
        bindPhoto(baseadapterhelper, (String)obj);
    }
}
