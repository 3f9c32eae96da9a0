/*
 * Opens the share popup for a recommendation detail screen. Each click builds a new
 * RecomDetailSharePopupWindow with report hidden and outside touches enabled, then shows it at the
 * bottom of the detail view.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.home.view.activity.RecomDetailActivity;

public class RecomDetailShareClickListener implements View.OnClickListener{
	final RecomDetailActivity activity;
	
	public RecomDetailShareClickListener(RecomDetailActivity  recomDetailActivity) {
		this.activity=recomDetailActivity;
	}

	@Override
	public void onClick(View v) {
		// A new popup is stored on the activity at every click, replacing any earlier instance;
		// the show listener is null.
		RecomDetailActivity.setSharePopup(activity,new RecomDetailSharePopupWindow(this,RecomDetailActivity.getHostActivity(activity), null, RecomDetailActivity.getSpecial(activity)));
		RecomDetailActivity.getSharePopup(activity).showReport(false);
		RecomDetailActivity.getSharePopup(activity).setOutsideTouchable(true);

		// BOTTOM combined with CENTER_HORIZONTAL anchors the popup to the bottom center of the
		// detail view, with no offset.
		RecomDetailActivity.getSharePopup(activity).showAtLocation((View) RecomDetailActivity.getActivityForDialog(activity).findViewById(R.id.recom_detail_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
