/*
 * Runs on the UI thread after a successful share. It shows a fixed success toast, then dismisses
 * the share popup.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;

class ShareSuccessToastTask implements Runnable {
	final ShareCallbackAdapter owner;

	ShareSuccessToastTask(ShareCallbackAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ToastUtils.showToast(
				SharePopupWindow.getActivity(this.owner.window),
				"分享成功\\(≧▽≦)/");
		this.owner.window.dismiss();
	}
}
