/*
 * Builds a new bucket window on each click from the activity's buckets and title view, stores it
 * on the activity, and attaches the arrow and item-click listeners to it.
 */
package unnamed;

import android.view.View;

import com.garbera.gallery.view.activity.BaseGalleryActivity;
import com.garbera.gallery.view.widget.BucketSelectWindow;

public class BucketWindowOpener implements View.OnClickListener {
    final BaseGalleryActivity activity;

    public BucketWindowOpener(BaseGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.setBucketSelectWindow(new BucketSelectWindow(activity.getContext(),activity.getBuckets(),activity.getTitleView(),
                new ArrowIconListener(this)));
        activity.getBucketSelectWindow().setOnItemClickListener(new BucketItemClickListener(this));
    }


}
