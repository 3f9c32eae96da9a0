/*
 * Handles the server answer to cancelling an order, reaching the fragment and the order through
 * the CancelOrderClick that created it.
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

class CancelOrderCallBack2 extends NetCallBack
{
	final CancelOrderClick parent;
    
	CancelOrderCallBack2(final CancelOrderClick self) {
        this.parent = self;
    }
	
	@Override
	public void callBack(Response response) {
        // On success the cancelled order is broadcast as a one-item OrderEvent of type 0 on the
        // default EventBus, and the bottom dialog is closed.
        if (response.isSuccess()) {
            ToastUtils.showShort(com.garnonor.ecommerce.mall.view.fragment.OrderFragment.getActivityForDialog(this.parent.click.fragment), "\u8ba2\u5355\u53d6\u6d88\u6210\u529f");
            final ArrayList<OrderEntity> orders = new ArrayList<OrderEntity>();
            orders.add(OrderFragment.OrderOpe1Click.getOrder(this.parent.click));
            final OrderEvent orderEvent = new OrderEvent(0);
            orderEvent.setmOrders(orders);
            EventBus.getDefault().post(orderEvent);
            OrderFragment.getBottomDialog(this.parent.click.fragment).dismiss();
        }
        else {
            // On failure a fixed message is shown instead of the server's, and the dialog stays
            // open.
            ToastUtils.showToast(com.garnonor.ecommerce.mall.view.fragment.OrderFragment.getActivityForLoad(this.parent.click.fragment), "\u8ba2\u5355\u53d6\u6d88\u5931\u8d25");
        }
    }
	
}
