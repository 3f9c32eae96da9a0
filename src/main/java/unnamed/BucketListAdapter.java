/*
 * Binds each bucket row in the bucket window: the thumbnail of its last image, its name, its image
 * count and a selected state. The window is kept only to get a context for sizing the thumbnail.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.gallery.R;
import com.garbera.gallery.model.GalleryBucket;
import com.garbera.gallery.view.widget.BucketSelectWindow;

import java.util.List;

public class BucketListAdapter extends MyBaseAdapter<GalleryBucket>{
    final BucketSelectWindow window;
    public BucketListAdapter(BucketSelectWindow window, Context context, List<GalleryBucket> list, int layoutResId) {
        super(context, list, layoutResId);
        this.window=window;
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, GalleryBucket item) {
        if (item != null) {
            GalleryBucket bucket = item;
            SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.iv_bucket);
            imageView.setBackgroundResource(R.mipmap.bg_default_150);
            // The thumbnail is requested at 120 dp square, turned into pixels for the window's
            // context; the default background set above shows behind it.
            BaseAdapterHelper.showThumb(Uri.parse(bucket.getLastPath()), imageView, DeviceUtils.dip2px(BucketSelectWindow.getContext(window), 120.0F), DeviceUtils.dip2px(BucketSelectWindow.getContext(window), 120.0F));
            helper.setText(R.id.tv_bucket_name, bucket.getName());
            // The count is wrapped in parentheses, so 12 images show as (12).
            helper.setText(R.id.tv_bucket_num,"("+ bucket.getCount()+")");
            helper.setText(R.id.tv_bucket_name, bucket.getName());
            // A selected bucket highlights its name and count and shows the check icon; otherwise
            // the icon is GONE, so it takes no space.
            if (bucket.isSelected) {
                helper.setSelected(R.id.tv_bucket_name, true);
                helper.setSelected(R.id.tv_bucket_num, true);
                helper.setVisible(R.id.iv_bucket_select,View.VISIBLE);
            } else {
                helper.setSelected(R.id.tv_bucket_name, false);
                helper.setSelected(R.id.tv_bucket_num, false);
                helper.setVisible(R.id.iv_bucket_select,View.GONE);
            }
        }
    }
}
