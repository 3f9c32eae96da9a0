/*
 * Sends the confirm-receipt request for the row's order id; ConfirmReceiveCallBack2 keeps this
 * listener so it can find the fragment and order again when the answer arrives.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

public class ConfirmReceiveClick implements View.OnClickListener
{
	final OrderFragment.OrderOpe2Click click;

	public ConfirmReceiveClick(OrderFragment.OrderOpe2Click click) {
        this.click = click;
    }
	
	@Override
	public void onClick(View v) {
		CosmeticsNet.getInstance().confirmReceive(new ConfirmReceiveCallBack2(this), OrderFragment.OrderOpe2Click.getOrder(click).getOrder_id());
	}
}
