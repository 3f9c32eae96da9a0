/*
 * Adapts the shared popup to the recommendation detail screen. Collecting is delegated to the
 * activity through the click listener that created the popup. Share, report and report-dialog
 * callbacks are overridden with empty bodies, so those actions do nothing from this popup.
 */
package unnamed;

import android.app.Activity;

import com.garnonor.ecommerce.common.model.ShareEntity;
import com.garnonor.ecommerce.common.view.widget.ReportsPopupWindow;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow.IShowListener;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow.ShareCallbackListener;
import com.garnonor.ecommerce.home.view.activity.RecomDetailActivity;

class RecomDetailSharePopupWindow extends SharePopupWindow {

	final RecomDetailShareClickListener clickListener;
	RecomDetailSharePopupWindow(RecomDetailShareClickListener clickListener, Activity activity, IShowListener showListener,ShareEntity entity) {
		super(activity, showListener, entity);
		this.clickListener=clickListener;
	}

	@Override
	public void share(int type) {
	}

	@Override
	public void showReportDialog(ReportsPopupWindow reportsPopupWindow) {

	}

	/**
	 * Passes the popup's callback listener through, so the activity can report the collect result
	 * back to the popup.
	 */
	@Override
	public void docollect(ShareCallbackListener listener) {
		RecomDetailActivity.invokeCollect(clickListener.activity, listener);
	}

	@Override
	public void doreport(int type, ShareCallbackListener listener) {
	}
}
