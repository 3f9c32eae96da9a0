/*
 * Handles the response to deleting a cart item. On success it removes the item from the adapter's
 * list, shows a toast, and posts ShoppingcartEvent code 0 with the item. On failure it only shows
 * a failure toast, and the bottom dialog is dismissed in both cases.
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

/**
 * 删除回调
 */
public class CartItemDeleteCallBack extends NetCallBack {

    final ShoppingCartAdapter adapter;
    final ShoppingItem item;

    public CartItemDeleteCallBack(ShoppingCartAdapter adapter, ShoppingItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            // List.remove(Object) matches by equals, and it removes the same item instance
            // captured when the request was made.
            ShoppingCartAdapter.getItems(adapter).remove(item);
            ToastUtils.showShort(ShoppingCartAdapter.getAdapterContext(adapter), "删除成功");
            // Code 0 marks a deletion; the collect callback posts code 2 and quantity changes post
            // code 3.
            ShoppingcartEvent shoppingcartEvent = new ShoppingcartEvent(0);
            ArrayList<ShoppingItem> strings = new ArrayList<ShoppingItem>();
            strings.add(item);
            shoppingcartEvent.setShoppingItem(strings);
            EventBus.getDefault().post(shoppingcartEvent);
        } else {
            ToastUtils.showShort(ShoppingCartAdapter.getAdapterContext(adapter), "删除失败");
        }
        // The dialog is dismissed whatever the outcome, so the user is never left on the action
        // sheet.
        ShoppingCartAdapter.getBottomDialog(adapter).dismiss();
    }

}
