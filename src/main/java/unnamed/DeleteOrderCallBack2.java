/*
 * Handles the server reply to an order delete request. The fragment's bottom dialog is dismissed
 * first, whatever the outcome. On success an OrderEvent with code 1, holding the deleted order in
 * a one-element list, is posted on the default EventBus and a success toast follows. On failure a
 * fixed failure toast is shown instead of the server's message.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.OrderEvent;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 删除订单回调。
 */
@SuppressWarnings("unchecked")
public class DeleteOrderCallBack2 extends NetCallBack {

    final OrderFragment fragment;
    /**
     * The order sent for deletion; on success it is the only element of the event's order list.
     */
    final OrderEntity entity;

    public DeleteOrderCallBack2(OrderFragment fragment, OrderEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void callBack(Response response) {
        OrderFragment.getBottomDialog(fragment).dismiss();
        if (response.isSuccess()) {
            ArrayList<OrderEntity> removedOrders = new ArrayList();
            removedOrders.add(this.entity);
            OrderEvent event = new OrderEvent(1);
            event.setmOrders(removedOrders);
            EventBus.getDefault().post(event);
            ToastUtils.showShort(OrderFragment.getContextForSuccess(fragment), "订单删除成功");
        } else {
            ToastUtils.showShort(OrderFragment.getContextForString(fragment), "订单删除失败");
        }
    }

}
