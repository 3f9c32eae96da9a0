/*
 * Handles the refund-reasons reply. On success it closes the activity's refund dialog and parses
 * the payload into ReasonEntity objects. If any exist, it opens a reason dialog wired to a
 * RefundReasonSelectListener that holds this callback and that dialog.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.model.ReasonEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.framework.widget.RefundReasonsSelectDialog;

import java.util.List;

public class RefundReasonsCallBack extends NetCallBack {
    final OrderDetailActivity activity;

    public RefundReasonsCallBack(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            // The refund dialog is closed as soon as the reply succeeds, even when the parsed list
            // turns out null or empty.
            OrderDetailActivity.getRefundDialog(activity).dismiss();
            List<ReasonEntity> items = JSON.parseArray(response.getDatas(),
                    ReasonEntity.class);
            if (items != null && items.size() > 0) {
                RefundReasonsSelectDialog cancleSelectionDialog = new RefundReasonsSelectDialog(OrderDetailActivity.getHostActivity(activity), items, "选择退款的理由");
                cancleSelectionDialog.setmListener(new RefundReasonSelectListener(this, cancleSelectionDialog));
                cancleSelectionDialog.show();
            } else {
                ToastUtils.showShort(OrderDetailActivity.getHostActivity(activity), "暂无退款理由");
            }
        } else {
            // On failure the server's message is shown and no dialog is closed.
            ToastUtils.showShort(OrderDetailActivity.getHostActivity(activity), response.getMessage());
        }
    }
}
