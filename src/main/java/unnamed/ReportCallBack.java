/*
 * Handles the result of reporting content from the post-detail page. On success the report entity
 * is marked as reported and the listener, if any, receives true. In every case the server message
 * is shown as a toast.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow.ReportCallbackListener;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

/**
 * <PRE>
 * 举报结果回调
 * </PRE>
 */
public class ReportCallBack extends NetCallBack {

    final PostDetailActivity activity;
    final ReportEntity entity;
    final ReportCallbackListener listener;

    public ReportCallBack(PostDetailActivity activity, ReportEntity entity, ReportCallbackListener listener) {
        this.activity = activity;
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            // The flag is set on the same entity object that was passed in, so its holders see it
            // as reported.
            entity.setIsreport("1");
            if (listener != null) {
                listener.reportCallBack(true);
            }
        }

        ToastUtils.showShort(PostDetailActivity.getPageContext(activity), response.getMessage());
    }
}
