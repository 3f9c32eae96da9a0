/*
 * Confirm action of the remove dialog. It removes the item captured by the outer click listener
 * from that listener's adapter.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.adapter.ShoppingCartAdapter;

class ShoppingCartRemoveConfirmListener implements View.OnClickListener {

    final ShoppingCartRemoveClickListener outer;

    ShoppingCartRemoveConfirmListener(ShoppingCartRemoveClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        ShoppingCartAdapter.removeItem(outer.adapter, outer.item);
    }
}
