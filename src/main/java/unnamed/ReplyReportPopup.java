/*
 * Report popup for replies. Its showReportDialog step opens a second popup, ReportSubmitPopup,
 * anchored at the bottom centre of the fragment's list view. The reportEntity kept here, separate
 * from the entity passed to the superclass, is what ReportSubmitPopup later sends to the reply
 * manager.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;

public class ReplyReportPopup extends ReportPopupWindow
{
    final ReplysFragment fragment;
    final ReportEntity reportEntity;
    
    public ReplyReportPopup(ReplysFragment fragment,
            Context context, ReportPopupWindow.IShowListener listener,
            ReportEntity entity, ReportEntity reportEntity)
    {
        super(context, listener, entity);
        this.fragment = fragment;
        this.reportEntity = reportEntity;
    }
    
    @Override
    public void showReportDialog(
            ReportPopupWindow.ReportCallbackListener listener)
    {
        // The new popup is stored on the fragment before it is configured and shown, replacing any
        // popup held there before.
        ReplysFragment.setReportsPopup(fragment, new ReportSubmitPopup(this,
                ReplysFragment.getFragmentHost(fragment), null, listener));
        ReplysFragment.getReportsPopup(fragment).setOutsideTouchable(true);
        ReplysFragment.getReportsPopup(fragment).showAtLocation(
                ReplysFragment.getListView(fragment), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
