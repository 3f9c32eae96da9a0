/*
 * Handles the server reply to a refund application made from the refund reasons dialog. On success
 * it shows a toast, posts an OrderEvent with code 5 that carries the refunded order, and closes
 * the reasons dialog. On failure it shows the server's message and leaves the dialog open, so
 * another reason can be picked. The fragment and the order are reached through the listener's
 * RefundReasonsCallBack2.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.OrderEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 申请退款请求回调。
 */

class ApplyRefundCallBack2 extends NetCallBack {
    final RefundReasonsSelectListener listener;

    ApplyRefundCallBack2(RefundReasonsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showShort(OrderFragment.getContextForBadge(listener.callBack.fragment), "退款已申请");
            // Subscribers receive a one-element list holding only this order.
            ArrayList removedOrders = new ArrayList();
            removedOrders.add(listener.callBack.entity);
            OrderEvent event = new OrderEvent(5);
            event.setmOrders(removedOrders);
            EventBus.getDefault().post(event);
            // The dialog is closed only after the event is posted, and only on success.
            this.listener.dialog.dismiss();
        } else {
            ToastUtils.showShort(OrderFragment.getContextForPrice(listener.callBack.fragment), response.getMessage());
        }
    }
}
