/*
 * Runs on the UI thread after a share is cancelled. It shows the message from the share callback,
 * or a fixed fallback text when that message is null, then dismisses the share popup.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;

class ShareCancelToastTask implements Runnable {
	final ShareCallbackAdapter owner;
	final String message;

	ShareCancelToastTask(ShareCallbackAdapter owner, String message) {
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
					"取消分享(→_→)");
		}
		// The popup is dismissed after either toast branch.
		this.owner.window.dismiss();
	}
}
