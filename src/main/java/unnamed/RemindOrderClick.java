package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

/**
 * Confirms the "delete this order?" dialog: the row's order is deleted through
 * OrderFragment.deleteOrderFor.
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
		OrderFragment.deleteOrderFor(click.fragment, OrderFragment.OrderOpe1Click.getOrder(click));
	}
}
