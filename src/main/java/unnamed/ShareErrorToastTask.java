/*
 * Runs on the UI thread after a share fails. It shows the error text from the share callback, or a
 * fixed fallback text when that text is null, then dismisses the share popup.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;

class ShareErrorToastTask implements Runnable {
	final ShareCallbackAdapter owner;
	final String message;

	ShareErrorToastTask(ShareCallbackAdapter owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		if (this.message != null) {
			ToastUtils.showToast(
					SharePopupWindow.getActivity(this.owner.window),
					this.message);
		} else {
			ToastUtils.showToast(
					SharePopupWindow.getActivity(this.owner.window),
					"分享失败(→_→)");
		}
		// The popup is dismissed after either toast branch.
		this.owner.window.dismiss();
	}
}
