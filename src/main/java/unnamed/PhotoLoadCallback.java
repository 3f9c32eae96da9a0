/*
 * Handles the source photo once loading finishes. A null bitmap shows a fixed toast and closes the
 * activity; any other bitmap is scaled and shown as the preview.
 */
package unnamed;

import android.graphics.Bitmap;

import com.garbera.basecode.util.ToastUtils;
import com.garbera.camera.util.ImageUtils;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

public class PhotoLoadCallback implements ImageUtils.LoadImageCallback {
	final PhotoProcessActivity activity;

	public PhotoLoadCallback(PhotoProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(Bitmap adapter) {
		if (adapter == null) {
			ToastUtils.showShort(
					PhotoProcessActivity
							.getActivityContextOf(this.activity),
					"您选择的图片不存在！");
			this.activity.finish();
		} else {
			// Scaling to 640 by 640 ignores the aspect ratio. For example, a 1280 by 960 image is
			// halved in width but only reduced to two thirds in height. The true flag turns on
			// filtering.
			PhotoProcessActivity
					.setSourceBitmap(
							this.activity,
							Bitmap.createScaledBitmap(
									adapter, 640, 640,
									true));
			this.activity.previewImage
					.setImageBitmap(PhotoProcessActivity
							.getSourceBitmap(this.activity));
		}
	}
}
