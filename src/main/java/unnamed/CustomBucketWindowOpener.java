/*
 * On each click, builds a fresh bucket window for the custom gallery from its buckets and title
 * view, saves it on the activity, and attaches the custom arrow and bucket-click listeners.
 */
package unnamed;

import android.view.View;

import com.garbera.gallery.view.activity.CustomGalleryActivity;
import com.garbera.gallery.view.widget.BucketSelectWindow;

public class CustomBucketWindowOpener implements View.OnClickListener {
    final CustomGalleryActivity activity;

    public CustomBucketWindowOpener(CustomGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.setBucketSelectWindow(new BucketSelectWindow(activity.getContext(),activity.getBuckets(),activity.getTitleView(),
                new CustomArrowIconListener(this)));
        activity.getBucketSelectWindow().setOnItemClickListener(new CustomBucketItemClickListener(this));
    }


}
