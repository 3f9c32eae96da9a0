/*
 * Loads the base gallery's images into the activity and its adapter, then updates the empty view
 * last so it sees the new list.
 */
package unnamed;

import com.garbera.gallery.view.activity.BaseGalleryActivity;

public class GalleryLoadTask implements Runnable {
    final BaseGalleryActivity activity;

    public GalleryLoadTask(BaseGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.setGalleries(activity.loadGalleries());
        activity.getAdapter().addAll(activity.getGalleries());
        activity.updateEmptyView();
    }
}
