/*
 * Fills the cart from the server's listdata array by appending the parsed items to the activity's
 * list and refreshing the adapter, then updates the empty state whatever the result.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;

import java.util.List;

public class ShoppingCartLoadCallBack extends NetCallBack {
	final ShoppingCartActivity activity;

	public ShoppingCartLoadCallBack(final ShoppingCartActivity pActivity) {
		super();
		activity = pActivity;
	}

	@Override
	public void handleErrorWithoutNet() {
		super.handleErrorWithoutNet();
		// The no-network placeholder appears only if the cart holds no items yet; a loaded cart
		// stays visible.
		if (ShoppingCartActivity.getShoppingItems(activity).size() == 0) {
			ShoppingCartActivity.showNoNetworkView(activity);
		}
	}

	@Override
	public void callBack(final Response response) {
		ShoppingCartActivity.hideGifLoadingView(activity);
		if (response.isSuccess()) {
			if (!response.getJsonObjectD().isEmpty()) {
				JSONArray jsonArray = response.getJsonObjectD().getJSONArray(
						"listdata");
				List<ShoppingItem> shoppingItems = JSON.parseArray(
						jsonArray.toString(), ShoppingItem.class);
				if (shoppingItems != null && shoppingItems.size() > 0) {
					// Items are appended without clearing, so any items already held stay in front
					// of the new ones; an empty array leaves both list and adapter untouched.
					ShoppingCartActivity.getShoppingItems(activity).addAll(shoppingItems);
					ShoppingCartActivity.getAdapter(activity).notifyDataSetChanged();
				}
			}
		} else {
			ToastUtils.showShort(ShoppingCartActivity.getCartContext(activity), response.getMessage());
		}
		// Runs after success, failure and empty data alike, so the empty state matches the list's
		// final size.
		ShoppingCartActivity.callRefreshEmptyState(activity);
	}
}
