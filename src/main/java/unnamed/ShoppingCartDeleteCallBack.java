/*
 * Finishes a cart delete request. On success it shows a toast and posts a ShoppingcartEvent with
 * code 0, carrying the stored items, to the default EventBus for subscribers. On failure it only
 * shows a toast.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.ShoppingcartEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ShoppingCartDeleteCallBack extends NetCallBack {
	final ShoppingCartActivity activity;
	final ArrayList list;

	public ShoppingCartDeleteCallBack(final ShoppingCartActivity pActivity,
			final ArrayList pList) {
		super();
		activity = pActivity;
		list = pList;
	}

	@Override
	public void callBack(final Response response) {
		if (response.isSuccess()) {
			ToastUtils.showToast(ShoppingCartActivity.getHostActivity(activity), "删除成功");
			ShoppingcartEvent event = new ShoppingcartEvent(0);
			event.setShoppingItem(list);
			EventBus.getDefault().post(event);
		} else {
			ToastUtils.showToast(ShoppingCartActivity.getDeleteContext(activity), "删除失败");
		}
		// The bottom dialog is dismissed whatever the outcome, so a failed request doesn't leave
		// it open.
		ShoppingCartActivity.getBottomDialog(activity).dismiss();
	}
}
