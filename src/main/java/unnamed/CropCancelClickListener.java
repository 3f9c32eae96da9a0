/*
 * Closes the crop screen on click by finishing its activity; no cropped image is requested.
 */
package unnamed;

import android.view.View;

import com.garbera.gallery.view.activity.ImageCropperActivity;

public class CropCancelClickListener implements View.OnClickListener {
    final ImageCropperActivity activity;

    public CropCancelClickListener(ImageCropperActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
