/*
 * Report popup for a single reply. When the base popup asks for the report dialog, a report-type
 * popup is created, bound to this popup's entity and the caller's callback. It is stored on the
 * fragment and shown at the bottom center over the goods list view.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow.IShowListener;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow.ReportCallbackListener;
import com.garnonor.ecommerce.home.view.fragment.RelatedGoodsFragment;

public class ReplyReportPopupWindow extends ReportPopupWindow {
	final RelatedGoodsFragment fragment;
	final ReportEntity entity;

	public ReplyReportPopupWindow(RelatedGoodsFragment fragment, Context context, IShowListener popupWindowShowListener,
			ReportEntity optionsBuilder, ReportEntity reportEntity) {
		super(context, popupWindowShowListener, optionsBuilder);
		this.fragment = fragment;
		// The reply's report entity, which the type popup reads when a reason is chosen.
		this.entity = reportEntity;
	}

	@Override
	public void showReportDialog(final ReportCallbackListener listener) {
		// 显示举报页面
		fragment.setReportsPopup(new ReplyReportTypePopupWindow(this, fragment.getFragmentActivity(),
				null, listener));
		fragment.getReportsPopup().setOutsideTouchable(true);
		fragment.getReportsPopup().showAtLocation(fragment.getGoodsListView(),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}
}
