/*
 * Applies report and collect results to SharePopupWindow. Each callback records the result on the
 * share entity, updates the matching view, then dismisses the popup.
 */
package unnamed;

import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;

public class SharePopupCallbackHandler implements
		SharePopupWindow.ShareCallbackListener {
	final SharePopupWindow window;

	public SharePopupCallbackHandler(SharePopupWindow window) {
		this.window = window;
	}

	@Override
	public void reportCallBack(boolean reported) {
		if ((SharePopupWindow.getActivity(this.window) != null)
				&& (SharePopupWindow.getReportView(this.window) != null)) {
			// Report state is stored as the string "1" or "0", while collect state below is stored
			// as a boolean.
			SharePopupWindow.getShareEntity(this.window).setIsreport(
					reported ? "1" : "0");
			SharePopupWindow.setReportState(this.window, reported);
		}
		this.window.dismiss();
	}

	@Override
	public void collectCallback(boolean collected) {
		// As with reporting, the entity and view change only while the activity and the collect
		// view exist; the popup is always dismissed.
		if ((SharePopupWindow.getActivity(this.window) != null)
				&& (SharePopupWindow.getCollectView(this.window) != null)) {
			SharePopupWindow.getShareEntity(this.window).setIscollect(collected);
			SharePopupWindow.setCollectState(this.window, collected);
		}
		this.window.dismiss();
	}
}
