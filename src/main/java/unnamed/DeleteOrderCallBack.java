/*
 * Handles the delete-order reply. The order id is captured when the request is made rather than
 * read back from the activity. On success it is posted in an OrderEvent with code 1 before the
 * detail screen is closed.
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

public class DeleteOrderCallBack extends NetCallBack {
    final OrderDetailActivity activity;
    final String orderId;

    public DeleteOrderCallBack(OrderDetailActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void callBack(Response response) {
        // The bottom dialog is dismissed before the result is checked, so it closes on both
        // success and failure.
        OrderDetailActivity.getBottomDialog(activity).dismiss();
        if (response.isSuccess()) {
            OrderEntity entity = new OrderEntity();
            entity.setOrder_id(orderId);
            ArrayList<OrderEntity> orders = new ArrayList<OrderEntity>();
            orders.add(entity);
            OrderEvent event = new OrderEvent(1);
            event.setmOrders(orders);
            EventBus.getDefault().post(event);
            ToastUtils.showShort(OrderDetailActivity.getHostContext(activity), "订单删除成功");
            activity.finish();
        } else {
            // On failure only a toast is shown and the activity stays open.
            ToastUtils.showShort(OrderDetailActivity.getHostContext(activity), "订单删除失败");
        }
    }
}
