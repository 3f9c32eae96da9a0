/*
 * Share popup for the video detail screen. Collecting is forwarded to the activity's collect
 * request together with the given listener, while the report, share and report dialog hooks do
 * nothing here.
 */
package unnamed;

import android.app.Activity;

import com.garnonor.ecommerce.common.model.ShareEntity;
import com.garnonor.ecommerce.common.view.widget.ReportsPopupWindow;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow.IShowListener;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow.ShareCallbackListener;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

public class VideoSharePopupWindow extends SharePopupWindow {

	final VideoDetailActivity activity;

	/**
	 * The first activity is used for the collect request, and the second is handed to the base
	 * popup.
	 */
	public VideoSharePopupWindow(final VideoDetailActivity activity, final Activity activity2, final IShowListener monassistantlistener, final ShareEntity shareEntity) {
		super(activity2, monassistantlistener, shareEntity);
		this.activity = activity;
	}

	@Override
	public void docollect(final ShareCallbackListener listener) {
		// The listener is passed on unchanged with the collect request.
		VideoDetailActivity.collectVideoFor(activity, listener);
	}

	@Override
	public void doreport(final int reportreason, final ShareCallbackListener listener) {}

	@Override
	public void share(final int mode) {
	}

	@Override
	public void showReportDialog(final ReportsPopupWindow mMonassistanReportsPopupWindow) {
	}
}
