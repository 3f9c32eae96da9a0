/*
 * Handles the server reply to a refund application sent from RefundReasonSelectListener. On
 * success it sets the loaded order's status to 90, refreshes the detail screen's buttons, posts an
 * OrderEvent with code 5 carrying the order id, and closes the reason dialog. On failure it shows
 * the refund-failed string and leaves the dialog open.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.OrderEvent;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class ApplyRefundCallBack extends NetCallBack {
    /**
     * The detail activity is reached through selectListener.callBack.activity, and the reason
     * dialog through selectListener.dialog.
     */
    final RefundReasonSelectListener selectListener;

    ApplyRefundCallBack(RefundReasonSelectListener refundReasonSelectListener) {
        this.selectListener = refundReasonSelectListener;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showShort(OrderDetailActivity.getHostActivity(
                    selectListener.callBack.activity), "退款已申请");
            OrderDetailActivity.getOrderDetail(selectListener.callBack.activity).setOrder_status(90);

            OrderDetailActivity.callUpdateButtons(selectListener.callBack.activity);
            // Only the id is set on this entity; unlike the cancel path, no status is copied into
            // it.
            OrderEntity o = new OrderEntity();
            o.setOrder_id(OrderDetailActivity.getOrderDetail(selectListener.callBack.activity).getOrder_id());
            ArrayList<OrderEntity> items = new ArrayList<OrderEntity>();
            items.add(o);
            OrderEvent event = new OrderEvent(5);
            event.setmOrders(items);
            EventBus.getDefault().post(event);
            selectListener.dialog.dismiss();
        } else {
            ToastUtils.showShort(
                    OrderDetailActivity.getHostActivity(selectListener.callBack.activity),
                    OrderDetailActivity.getHostContext(selectListener.callBack.activity).getString(R.string.order_refund_fail));

        }
    }
}
