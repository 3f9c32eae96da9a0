/*
 * On click, gathers the selected cart items and a comma-joined string of their cart ids, then
 * passes both to the activity's callDeleteCart.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;

import java.util.ArrayList;

public class ShoppingCartCheckoutListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	public ShoppingCartCheckoutListener(final ShoppingCartActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(final View v) {
		StringBuffer ids = new StringBuffer();
		final ArrayList<ShoppingItem> list = new ArrayList<ShoppingItem>();
		for (final ShoppingItem item : ShoppingCartActivity.getShoppingItems(activity)) {
			if (item.isSelected()) {
				list.add(item);
				ids.append(item.getCart_id()).append(",");
			}
		}
		String cartIdsStr = ids.toString();
		// Drops the trailing separator: ids 3 and 7 build "3,7," and become "3,7". With nothing
		// selected, the string stays empty and an empty list is still passed on.
		if (cartIdsStr.endsWith(",")) {
			cartIdsStr = cartIdsStr.substring(0, cartIdsStr.length() - 1);
		}
		ShoppingCartActivity.callDeleteCart(activity, list, cartIdsStr);
	}
}
