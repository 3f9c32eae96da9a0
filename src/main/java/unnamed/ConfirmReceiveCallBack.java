/*
 * Handles the confirm-receipt reply. On success it sets the loaded order to status 40, refreshes
 * the buttons, posts an OrderEvent with code 2 carrying the order id, and dismisses the activity's
 * bottom dialog. On failure it shows the server's own message and the dialog stays open.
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

class ConfirmReceiveCallBack extends NetCallBack {
    /**
     * The click listener that sent the request; its activity field is the only route to the detail
     * screen.
     */
    final ConfirmReceiveClickListener clickListener;

    ConfirmReceiveCallBack(ConfirmReceiveClickListener confirmReceiveClickListener) {
        this.clickListener = confirmReceiveClickListener;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showToast(OrderDetailActivity.getHostActivity(clickListener.activity),
                    "您已确认收货");
            OrderDetailActivity.getOrderDetail(clickListener.activity).setOrder_status(40);
            OrderDetailActivity.callUpdateButtons(clickListener.activity);
            OrderEntity o = new OrderEntity();
            o.setOrder_id(OrderDetailActivity.getOrderDetail(clickListener.activity).getOrder_id());
            ArrayList<OrderEntity> items = new ArrayList<OrderEntity>();
            items.add(o);
            OrderEvent event = new OrderEvent(2);
            event.setmOrders(items);
            EventBus.getDefault().post(event);
            OrderDetailActivity.getBottomDialog(clickListener.activity).dismiss();
        } else {
            // Shows response.getMessage() rather than a fixed text, so the wording comes from the
            // server.
            ToastUtils.showToast(OrderDetailActivity.getHostActivity(clickListener.activity),
                    response.getMessage());
        }
    }
}
