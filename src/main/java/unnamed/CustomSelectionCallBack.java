/*
 * Receives the remaining pick count from the gallery adapter and stores it, then shows the picked
 * count as the max minus the remaining; for example, max 9 and remaining 6 shows 3.
 */
package unnamed;

import com.garbera.gallery.view.activity.CustomGalleryActivity;
import com.garbera.gallery.view.adapter.GalleryAdapter;

public class CustomSelectionCallBack implements GalleryAdapter.SelectedCallBack{
    final CustomGalleryActivity activity;

    public CustomSelectionCallBack(CustomGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCallBack(int remaining) {
        activity.setRemainingCount(remaining);
        activity.showPreviewCountOf(activity.getMaxCount() - activity.getRemainingCount());
    }

}
