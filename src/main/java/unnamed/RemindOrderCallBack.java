/*
 * Handles the answer to a ship-reminder request for one order.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

public class RemindOrderCallBack extends NetCallBack
{
	final OrderFragment.OrderOpe1Click click;
    
	public RemindOrderCallBack(final OrderFragment.OrderOpe1Click click) {
        this.click = click;
    }
	
	@Override
	public void callBack(Response response) {
        if (response.isSuccess()) {
            // On success the order's can_remind becomes 2 and the whole adapter is refreshed, so
            // that row redraws with the new value before the toast.
            OrderFragment.OrderOpe1Click.getOrder(this.click).setCan_remind(2);
            OrderFragment.getAdapter(this.click.fragment).notifyDataSetChanged();
            ToastUtils.showToast(OrderFragment.getActivityForRefresh(this.click.fragment), "\u5df2\u6536\u5230\u60a8\u7684\u63d0\u9192,\u5c06\u5c3d\u5feb\u53d1\u8d27");
        }
        else {
            // On failure the server's message is shown and the order is left as it was.
            ToastUtils.showToast(com.garnonor.ecommerce.mall.view.fragment.OrderFragment.getActivityForPay(this.click.fragment), response.getMessage());
        }
    }
	
}
