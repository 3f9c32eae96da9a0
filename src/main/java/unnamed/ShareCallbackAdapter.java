/*
 * Third-party share callbacks for SharePopupWindow. Success, error and cancel each show a toast
 * and close the popup, through the Runnable tasks ShareSuccessToastTask, ShareErrorToastTask and
 * ShareCancelToastTask.
 */
package unnamed;

import com.garbera.thirdLoginShareLibrary.ThirdShareCallBack;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;

import java.util.HashMap;

public class ShareCallbackAdapter implements ThirdShareCallBack {
	final SharePopupWindow window;

	public ShareCallbackAdapter(SharePopupWindow window) {
		this.window = window;
	}

	@Override
	public void onComplete(String platform, String action,
			HashMap<String, Object> data) {
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise, so the toast and the dismissal happen on the UI thread whichever thread calls
		// back.
		SharePopupWindow.getActivity(this.window).runOnUiThread(
				new ShareSuccessToastTask(this));
	}

	@Override
	public void onError(String platform, String error) {
		SharePopupWindow.getActivity(this.window).runOnUiThread(
				new ShareErrorToastTask(this, error));
	}

	@Override
	public void onCancel(String platform, String message) {
		SharePopupWindow.getActivity(this.window).runOnUiThread(
				new ShareCancelToastTask(this, message));
	}
}
