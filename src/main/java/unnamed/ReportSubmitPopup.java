/*
 * Second stage of reporting a reply. When the user picks a reason by position, it forwards the
 * owning ReplyReportPopup's reportEntity, that position and the callback listener to the
 * fragment's reply manager.
 */
package unnamed;

import android.content.Context;

import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow.ReportCallbackListener;
import com.garnonor.ecommerce.common.view.widget.ReportsPopupWindow;
import com.garnonor.ecommerce.common.view.widget.ReportsPopupWindow.IShowListener;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;

class ReportSubmitPopup extends ReportsPopupWindow
{
    final ReplyReportPopup popup;
    final ReportCallbackListener listener;
    
    ReportSubmitPopup(ReplyReportPopup popup, Context context,
            IShowListener showListener, ReportCallbackListener listener)
    {
        super(context, showListener);
        this.popup = popup;
        this.listener = listener;
    }
    
    @Override
    public void report(int position)
    {
        // Only positions 0 to 4 are accepted; any other is ignored without calling the manager.
        if ((position < 0) || (position >= 5)) return;
        if (ReplysFragment.getReplyManager(popup.fragment) != null) ReplysFragment.getReplyManager(
                popup.fragment).report(popup.reportEntity, position, listener);
    }
}
