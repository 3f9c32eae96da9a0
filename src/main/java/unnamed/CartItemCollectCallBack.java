/*
 * Handles the response to collecting a cart item. On success it shows a toast and posts
 * ShoppingcartEvent code 2 carrying the item. In every case it then shows the server's message and
 * dismisses the adapter's bottom dialog.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.ShoppingcartEvent;
import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.adapter.ShoppingCartAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CartItemCollectCallBack extends NetCallBack {

    final ShoppingCartAdapter adapter;
    final ShoppingItem item;

    public CartItemCollectCallBack(ShoppingCartAdapter adapter, ShoppingItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void callBack(Response response) {

        if (response.isSuccess()) {
            ToastUtils.showShort(ShoppingCartAdapter.getAdapterContext(adapter), "\\(≧▽≦)/藏起来咯");
            //handle bus event

            ShoppingcartEvent shoppingcartEvent = new ShoppingcartEvent(2);
            // The event takes a list, so the single item is wrapped in a one-element list.
            ArrayList<ShoppingItem> strings = new ArrayList<ShoppingItem>();
            strings.add(item);
            shoppingcartEvent.setShoppingItem(strings);
            EventBus.getDefault().post(shoppingcartEvent);
        }
        // This runs on success too, so a successful collect shows two toasts in a row.
        ToastUtils.showShort(ShoppingCartAdapter.getAdapterContext(adapter), response.getMessage());
        ShoppingCartAdapter.getBottomDialog(adapter).dismiss();
    }


}
