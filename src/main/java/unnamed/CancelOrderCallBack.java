/*
 * Handles the cancel-order reply for a request sent by CancelOrderClickListener. On success it
 * sets the in-memory detail to status 30, refreshes the buttons, posts an OrderEvent with code 0
 * and then closes the detail screen. On failure it only shows a toast.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.OrderEvent;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class CancelOrderCallBack extends NetCallBack {
    final CancelOrderClickListener clickListener;

    CancelOrderCallBack(CancelOrderClickListener cancelOrderClickListener) {
        this.clickListener = cancelOrderClickListener;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showToast(OrderDetailActivity.getHostActivity(clickListener.activity),
                    "订单取消成功");
            OrderDetailActivity.getOrderDetail(clickListener.activity)
                    .setOrder_status(30);
            OrderDetailActivity.callUpdateButtons(clickListener.activity);
            // Unlike the other order callbacks here, the broadcast entity also carries status 30,
            // so receivers get the new status as well as the id.
            OrderEntity order = new OrderEntity();
            order.setOrder_id(OrderDetailActivity.getOrderDetail(clickListener.activity).getOrder_id());
            order.setOrder_status(30);
            ArrayList<OrderEntity> items = new ArrayList<OrderEntity>();
            items.add(order);
            OrderEvent event = new OrderEvent(0);
            event.setmOrders(items);
            EventBus.getDefault().post(event);
            // Only the success path closes the screen; on failure the user stays on the order.
            clickListener.activity.finish();
        } else {
            ToastUtils.showToast(OrderDetailActivity.getHostActivity(clickListener.activity),
                    "订单取消失败");
        }
    }
}
