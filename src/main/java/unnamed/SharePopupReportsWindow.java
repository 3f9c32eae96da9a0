/*
 * Report picker shown from SharePopupWindow. The chosen report type is handed to the share
 * window's doreport together with that window's share callback, so the share window carries out
 * the report.
 */
package unnamed;

import android.content.Context;

import com.garnonor.ecommerce.common.view.widget.ReportsPopupWindow;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;

public class SharePopupReportsWindow extends ReportsPopupWindow {
	final SharePopupWindow window;

	public SharePopupReportsWindow(SharePopupWindow window, Context context,
			ReportsPopupWindow.IShowListener listener) {
		super(context, listener);
		this.window = window;
	}

	@Override
	public void report(int type) {
		this.window.doreport(type, SharePopupWindow.getShareCallback(this.window));
	}
}
