/*
 * Asks for confirmation before moving one cart item to the collection. Each click builds a new
 * bottom dialog, stores it on the adapter, gives it a title from a string resource and shows it.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.view.adapter.ShoppingCartAdapter;

public class ShoppingCartClearClickListener implements View.OnClickListener {

    final ShoppingCartAdapter adapter;

    final ShoppingItem item;

    public ShoppingCartClearClickListener(ShoppingCartAdapter adapter, ShoppingItem item) {

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The confirm listener receives this listener, so confirming acts on the item captured
        // here and on its adapter.
        ShoppingCartAdapter.setBottomDialog(adapter, new BottomSelectDialog(ShoppingCartAdapter.getAdapterContext(adapter), "确认",
                new ShoppingCartClearConfirmListener(this)));
        ShoppingCartAdapter.getBottomDialog(adapter).setTitle(ShoppingCartAdapter.getAdapterContext(adapter).getString(R.string.shopping_cart_clear_cancle));
        ShoppingCartAdapter.getBottomDialog(adapter).show();
    }

}
