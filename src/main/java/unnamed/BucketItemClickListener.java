/*
 * Applies a bucket chosen in the bucket window to the gallery screen: marks it selected, refreshes
 * the remaining count and title, loads its images into the grid and closes the window.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garbera.gallery.model.GalleryBucket;

class BucketItemClickListener implements AdapterView.OnItemClickListener {
    final BucketWindowOpener owner;

    BucketItemClickListener(BucketWindowOpener owner) {
        this.owner=owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GalleryBucket clickedBucket = owner.activity.getBuckets().get(position);
        for (GalleryBucket bucket: owner.activity.getBuckets()) {
            // Matching is by name, so every bucket sharing the clicked name is marked selected and
            // all others are cleared.
            if (bucket.getName().equals(clickedBucket.getName())) {
                bucket.isSelected = true;
            } else {
                bucket.isSelected = false;
            }
        }
        owner.activity.setRemaining(owner.activity.getMaxCount() - owner.activity.getSelectedGalleries().size());
        owner.activity.getTitleView().setText(clickedBucket.getName());
        owner.activity.getAdapter().addAll(clickedBucket.getGalleries());
        // Only the first bucket, position 0, shows the camera cell.
        owner.activity.getAdapter().isShowCamera=(position == 0);
        owner.activity.getBucketSelectWindow().dismiss();
    }
}
