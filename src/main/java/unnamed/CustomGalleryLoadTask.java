/*
 * Loads the custom gallery's images, stores them on the activity and hands them to the adapter,
 * then refreshes the no-media view so it reflects the loaded list.
 */
package unnamed;

import com.garbera.gallery.view.activity.CustomGalleryActivity;

public class CustomGalleryLoadTask implements Runnable {
    final CustomGalleryActivity activity;

    public CustomGalleryLoadTask(CustomGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.setGalleries(activity.loadGalleriesOf());
        activity.getAdapter().addAll(activity.getGalleries());
        activity.updateNoMediaViewOf();
    }
}
