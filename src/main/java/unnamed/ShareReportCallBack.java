/*
 * Handles a successful report sent from PostSharePopup. The share listener, if set, is told the
 * report went through, and any server message is shown as a toast on the popup's post-detail
 * activity.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow.ShareCallbackListener;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

/**
 * <PRE>
 * 举报结果回调
 * </PRE>
 */
class ShareReportCallBack extends CallBack {

    final PostSharePopup owner;
    final ShareCallbackListener listener;

    ShareReportCallBack(PostSharePopup owner, Context context, ShareCallbackListener listener) {
        // The context goes to the base CallBack, while the toast uses the owner's activity
        // instead.
        super(context);

        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void parseOK(JSONObject object) {
        if (listener != null) {
            listener.reportCallBack(true);
        }
        if (object.containsKey("message")) {
            ToastUtils.showToast(
                    PostDetailActivity.getIndicatorActivity(owner.activity),
                    object.getString("message"));
        }
    }
}
