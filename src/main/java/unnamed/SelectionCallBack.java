/*
 * Stores the remaining count reported by the gallery adapter and refreshes the preview with the
 * picked count, which is the max minus the remaining; for example, max 9 and remaining 7 gives 2.
 */
package unnamed;

import com.garbera.gallery.view.activity.BaseGalleryActivity;
import com.garbera.gallery.view.adapter.GalleryAdapter;

public class SelectionCallBack implements GalleryAdapter.SelectedCallBack{
    final BaseGalleryActivity activity;

    public SelectionCallBack(BaseGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCallBack(int remaining) {
        activity.setRemaining(remaining);
        activity.updatePreview(activity.getMaxCount() - activity.getRemaining());
    }

}
