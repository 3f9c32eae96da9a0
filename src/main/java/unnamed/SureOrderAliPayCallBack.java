/*
 * Receives the response of the payAliPayBack request that SureOrderPayCallBack sends after a
 * successful payment, and holds that callback.
 */
package unnamed;

import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

class SureOrderAliPayCallBack extends NetCallBack {

	final SureOrderPayCallBack payCallBack;

	SureOrderAliPayCallBack(final SureOrderPayCallBack pPayCallBack) {
		super();
		payCallBack = pPayCallBack;
	}

	@Override
	public void callBack(final Response response) {
		if (response.isSuccess()) {
		}
	}
}
