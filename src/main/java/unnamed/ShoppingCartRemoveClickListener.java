/*
 * Asks for confirmation before removing one cart item. Each click builds a new bottom dialog and
 * stores it on the adapter in place of any earlier one. It then sets the dialog's title and cancel
 * text and shows it.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.view.adapter.ShoppingCartAdapter;

public class ShoppingCartRemoveClickListener implements View.OnClickListener {

    final ShoppingCartAdapter adapter;

    final ShoppingItem item;

    public ShoppingCartRemoveClickListener(ShoppingCartAdapter adapter, ShoppingItem item) {

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Confirming runs ShoppingCartRemoveConfirmListener, which removes the item captured here.
        ShoppingCartAdapter.setBottomDialog(adapter, new BottomSelectDialog(ShoppingCartAdapter.getAdapterContext(adapter),
                ShoppingCartAdapter.getAdapterContext(adapter).getString(R.string.shopping_cart_remove_title),
                new ShoppingCartRemoveConfirmListener(this)));
        ShoppingCartAdapter.getBottomDialog(adapter).setTitle("不要这个妆品了吗？o(>﹏<)o");
        ShoppingCartAdapter.getBottomDialog(adapter).setCancle_msg(ShoppingCartAdapter.getAdapterContext(adapter).getString(R.string.shopping_cart_remove_cancle));
        ShoppingCartAdapter.getBottomDialog(adapter).show();
    }

}
