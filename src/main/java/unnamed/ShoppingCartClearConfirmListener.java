/*
 * Confirm action of the clear dialog. It moves the item captured by the outer click listener into
 * the collection through that listener's adapter.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.adapter.ShoppingCartAdapter;

class ShoppingCartClearConfirmListener implements View.OnClickListener {

    final ShoppingCartClearClickListener outer;

    ShoppingCartClearConfirmListener(ShoppingCartClearClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        ShoppingCartAdapter.moveItemToCollect(outer.adapter, outer.item);
    }
}
