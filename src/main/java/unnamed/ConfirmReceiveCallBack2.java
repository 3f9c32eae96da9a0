/*
 * Handles the server answer to confirming receipt of an order, reaching the fragment and the order
 * through ConfirmReceiveClick.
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

class ConfirmReceiveCallBack2 extends NetCallBack
{
	final ConfirmReceiveClick parent;
    
	ConfirmReceiveCallBack2(final ConfirmReceiveClick self) {
        this.parent = self;
    }
	
    @Override
    public void callBack(final Response response) {
        // On success the order goes out as a one-item OrderEvent of type 2 on the default
        // EventBus, and the bottom dialog closes.
        if (response.isSuccess()) {
            ToastUtils.showShort(OrderFragment.getActivityForReason(this.parent.click.fragment), "\u60a8\u5df2\u786e\u8ba4\u6536\u8d27");
            final ArrayList<OrderEntity> orders = new ArrayList<OrderEntity>();
            orders.add(OrderFragment.OrderOpe2Click.getOrder(this.parent.click));
            final OrderEvent orderEvent = new OrderEvent(2);
            orderEvent.setmOrders(orders);
            EventBus.getDefault().post(orderEvent);
            OrderFragment.getBottomDialog(this.parent.click.fragment).dismiss();
        }
        else {
            // On failure the server's message is shown and the dialog stays open.
            ToastUtils.showToast(OrderFragment.getActivityForEmpty(this.parent.click.fragment), response.getMessage());
        }
    }
}
