/*
 * Share popup for the post-detail page that adds page-specific actions. Report dialogs are
 * anchored at the bottom centre of the activity's overlay view, and collecting is passed on to the
 * activity. Reports of the post are sent through SpecNet with the current uid and the post id, and
 * the result goes to ShareReportCallBack.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.ShareEntity;
import com.garnonor.ecommerce.common.view.widget.ReportsPopupWindow;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow.IShowListener;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow.ShareCallbackListener;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.net.SpecNet;

/**
 * <PRE>
 * 分享弹出框
 * </PRE>
 */
public class PostSharePopup extends SharePopupWindow {

    final PostDetailActivity activity;

    public PostSharePopup(
            PostDetailActivity activity,
            Activity contextActivity,
            IShowListener listener,
            ShareEntity shareEntity
    ) {
        super(contextActivity, listener, shareEntity);

        this.activity = activity;
    }

    @Override
    public void share(int type) {
    }

    @Override
    public void showReportDialog(ReportsPopupWindow popup) {
        // Zero offsets place the popup flush at the bottom centre of the overlay view.
        popup.showAtLocation((View) PostDetailActivity.getDialogActivity(activity).findViewById(R.id.goods_detail_overlay), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void docollect(ShareCallbackListener listener) {
        PostDetailActivity.collectPostFor(activity, listener);
    }

    @Override
    public void doreport(int reportId, ShareCallbackListener listener) {
        // Only report ids 0 to 4 are sent; any other value, such as -1 or 5, returns without a
        // request and without calling the listener.
        if (reportId >= 0 && reportId < 5) {
            SpecNet.getInstance().reportDynamic(
                    new ShareReportCallBack(this,
                    PostDetailActivity.getKeyboardActivity(activity),
                    listener),
                    UserConfig.getInstance().getUid(),
                    PostDetailActivity.getPostEntity(activity).getId() + "",
                    "0",
                    reportId);
        }
    }
}
