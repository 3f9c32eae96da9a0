/*
 * Confirms a crop on click by asking the crop activity's crop view for its cropped image.
 */
package unnamed;

import android.view.View;

import com.garbera.gallery.view.activity.ImageCropperActivity;

public class CropConfirmClickListener implements View.OnClickListener {
    final ImageCropperActivity activity;

    public CropConfirmClickListener(ImageCropperActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.getCropImageView().getCroppedImage();
    }
}
