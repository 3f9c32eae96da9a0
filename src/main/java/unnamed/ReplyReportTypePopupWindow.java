/*
 * Lets the user pick a report reason for the reply held by the parent popup. The chosen position,
 * the parent's entity and the callback are forwarded to the fragment's reply manager.
 */
package unnamed;

import android.content.Context;

import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow.ReportCallbackListener;
import com.garnonor.ecommerce.common.view.widget.ReportsPopupWindow;
import com.garnonor.ecommerce.common.view.widget.ReportsPopupWindow.IShowListener;

class ReplyReportTypePopupWindow extends ReportsPopupWindow {
	final ReplyReportPopupWindow parent;
	final ReportCallbackListener listener;

	ReplyReportTypePopupWindow(ReplyReportPopupWindow parent, Context mContext, IShowListener popupWindowShowListener,
			ReportCallbackListener listener) {
		super(mContext, popupWindowShowListener);
		this.parent = parent;
		this.listener = listener;
	}

	@Override
	public void report(int reportPosition) {
		// Only positions 0 to 4 are accepted; any other value returns without reporting.
		if (reportPosition < 0 || reportPosition >= 5) {
			return;

		}
		if (parent.fragment.getReplyManager() != null) {
			parent.fragment.getReplyManager().report(parent.entity, reportPosition, listener);

		}

	}
}
