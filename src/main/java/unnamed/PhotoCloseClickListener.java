/*
 * Confirm-dialog action that closes the photo screen: it finishes PhotoProcessActivity and then
 * dismisses the activity's current confirm dialog.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

public class PhotoCloseClickListener implements View.OnClickListener {
	final PhotoProcessActivity activity;

	public PhotoCloseClickListener(PhotoProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
		PhotoProcessActivity.getConfirmDialog(this.activity)
				.dismiss();
	}
}
