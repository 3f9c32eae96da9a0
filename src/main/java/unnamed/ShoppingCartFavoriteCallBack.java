/*
 * Finishes the request issued for the stored items. On success it shows a short toast and posts a
 * ShoppingcartEvent with code 2, carrying those items, to the default EventBus. On failure it
 * shows the server's message.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.ShoppingcartEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ShoppingCartFavoriteCallBack extends NetCallBack {
	final ShoppingCartActivity activity;
	final ArrayList list;

	public ShoppingCartFavoriteCallBack(final ShoppingCartActivity pActivity,
			final ArrayList pList) {
		super();
		activity = pActivity;
		list = pList;
	}

	@Override
	public void callBack(final Response response) {
		if (response.isSuccess()) {
			ToastUtils.showShort(ShoppingCartActivity.getThemeContext(activity), "\\(≧▽≦)/藏起来咯");
			ShoppingcartEvent event = new ShoppingcartEvent(2);
			event.setShoppingItem(list);
			EventBus.getDefault().post(event);
		} else {
			ToastUtils.showShort(ShoppingCartActivity.getWindowContext(activity), response.getMessage());
		}
		// Dismissing in both branches closes the bottom dialog even when the request fails.
		ShoppingCartActivity.getBottomDialog(activity).dismiss();
	}

}
