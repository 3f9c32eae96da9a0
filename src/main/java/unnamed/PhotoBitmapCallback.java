/*
 * Image-load callback that stores the delivered bitmap as PhotoProcessActivity's result bitmap.
 * The parameter named adapter is that bitmap, and it is passed on as it is.
 */
package unnamed;

import android.graphics.Bitmap;

import com.garbera.camera.util.ImageUtils;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

public class PhotoBitmapCallback implements ImageUtils.LoadImageCallback {
	final PhotoProcessActivity activity;

	public PhotoBitmapCallback(PhotoProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(Bitmap adapter) {
		PhotoProcessActivity.setResultBitmap(this.activity, adapter);
	}
}
