/*
 * On a successful response, opens SureOrderActivity with the raw response data as the response
 * extra and buy_type set to 1; on failure it only shows the server's message.
 */
package unnamed;

import android.content.Intent;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;
import com.garnonor.ecommerce.mall.view.activity.SureOrderActivity;

public class ShoppingCartOrderCallBack extends NetCallBack {
	final ShoppingCartActivity activity;

	public ShoppingCartOrderCallBack(final ShoppingCartActivity pActivity) {
		super();
		activity = pActivity;
	}


	@Override
	public void callBack(final Response response) {
		if (response.isSuccess()) {
			Intent intent = new Intent(ShoppingCartActivity.getHostContext(activity),SureOrderActivity.class);
			intent.putExtra("response",response.getDatas());
			intent.putExtra("buy_type", 1);
			// The cart activity is not finished here, so it stays beneath the order screen.
			ShoppingCartActivity.getActivity(activity).startActivity(intent);
		} else {
			ToastUtils.showToast(ShoppingCartActivity.getViewContext(activity), response.getMessage());
		}
	}
}
