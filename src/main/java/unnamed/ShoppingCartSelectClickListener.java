/*
 * On click, toggles whether one cart item is selected. It mirrors the new state on a view inside
 * the item's row and posts a ShoppingcartEvent of type 3 on EventBus.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.eventbus.ShoppingcartEvent;
import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.view.adapter.ShoppingCartAdapter;

import de.greenrobot.event.EventBus;

public class ShoppingCartSelectClickListener implements View.OnClickListener {

    final ShoppingCartAdapter adapter;

    final ShoppingItem item;

    final View itemView;

    public ShoppingCartSelectClickListener(ShoppingCartAdapter adapter, ShoppingItem item, View itemView) {

        this.adapter = adapter;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // toggle the item's selection
        item.setSelected(!item.isSelected());
        // select
        itemView.findViewById(2131559589).setSelected(item.isSelected());
        // notify the cart
        ShoppingcartEvent event = new ShoppingcartEvent(3);
        // The event is posted after both the item and the view have changed, so subscribers see
        // the toggled state.
        EventBus.getDefault().post(event);

    }

}
