/*
 * Sends the cancel request for the row's order id; CancelOrderCallBack2 keeps this listener so it
 * can find the fragment and order again when the answer arrives.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

public class CancelOrderClick implements View.OnClickListener
{
	final OrderFragment.OrderOpe1Click click;

	public CancelOrderClick(final OrderFragment.OrderOpe1Click click) {
        this.click = click;
    }
	
	@Override
	public void onClick(View v) {
		CosmeticsNet.getInstance().cancelOrder(new CancelOrderCallBack2(this), OrderFragment.OrderOpe1Click.getOrder(click).getOrder_id());
	}
}
