/*
 * Handles the order submission response. On success it reads order_id from the d object, posts a
 * PayEvent with code 1 carrying the submitted list, and starts payment for that order. On failure
 * it hides the loading view.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.PayEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.SureOrderActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SureOrderSubmitCallBack extends NetCallBack {
	final SureOrderActivity activity;
	final ArrayList list;

	public SureOrderSubmitCallBack(final SureOrderActivity pActivity,
			final ArrayList pList) {
		super();
		activity = pActivity;
		list = pList;
	}

	@Override
	public void callBack(final Response response) {
		if (response.isSuccess()) {
			JSONObject jsonObject = response.getJsonResult().getJSONObject("d");
			String orderId = jsonObject.getString("order_id");
			PayEvent event = new PayEvent(1);
			event.setData(list);
			EventBus.getDefault().post(event);
			// The event is posted before payment starts, so subscribers receive it even if payment
			// later fails or is cancelled.
			SureOrderActivity.callStartPay(activity, orderId);
		} else {
			SureOrderActivity.hideLoadingView(activity);
		}
		// The server's message is shown as a toast in both cases.
		ToastUtils.showToast(SureOrderActivity.getOwnerActivity(activity), response.getMessage());
	}
}
