package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

/**
 * A tap passes the row's order to OrderFragment.payFor.
 */
public class RemindOrderClick implements View.OnClickListener
{
	final OrderFragment.OrderOpe1Click click;

	public RemindOrderClick(final OrderFragment.OrderOpe1Click click) {
        this.click = click;
    }
	
	@Override
	public void onClick(View v) {
		// The order is looked up at tap time.
		OrderFragment.payFor(click.fragment, OrderFragment.OrderOpe1Click.getOrder(click));
	}
}
