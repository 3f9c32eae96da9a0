/*
 * Receives the report result for ReportPopupWindow. It stores the result on the report entity as
 * the string "1" or "0" and updates the report button.
 */
package unnamed;

import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow;

public class ReportCallbackHandler implements
		ReportPopupWindow.ReportCallbackListener {
	final ReportPopupWindow window;

	public ReportCallbackHandler(ReportPopupWindow window) {
		this.window = window;
	}

	@Override
	public void reportCallBack(boolean reported) {
		// The entity and button are updated only while the window still has a context and a report
		// button; the window is dismissed in every case.
		if ((ReportPopupWindow.getContext(this.window) != null)
				&& (ReportPopupWindow.getReportButton(this.window) != null)) {
			if (reported) {
				ReportPopupWindow.getReportEntity(this.window).setIsreport("1");
			} else {
				ReportPopupWindow.getReportEntity(this.window).setIsreport("0");
			}
			ReportPopupWindow.updateReportState(this.window, reported);
		}
		this.window.dismiss();
	}
}
