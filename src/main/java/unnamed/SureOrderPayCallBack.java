/*
 * Reacts to the three payment outcomes for one order id. Each outcome first returns early if the
 * activity reports it is destroyed, so no UI is touched after the screen is gone. Success opens
 * the result screen and closes the order page. Failure and cancel only show a toast and close the
 * loading view, leaving the page open.
 */
package unnamed;

import android.content.Intent;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.activity.PaySuccessActivity;
import com.garnonor.ecommerce.mall.view.activity.SureOrderActivity;
import com.garnonor.ecommerce.pay.PayCallBack;

public class SureOrderPayCallBack implements PayCallBack {
	final SureOrderActivity activity;
	final String orderId;

	public SureOrderPayCallBack(final SureOrderActivity pActivity,
			final String pOrderId) {
		activity = pActivity;
		orderId = pOrderId;
	}

	@Override
	public void onSuccess(final String what) {
		if (SureOrderActivity.isDestroyed(activity)) {
			return;
		}
		SureOrderActivity.hideProgress(activity);
		ToastUtils.showShort(SureOrderActivity.getContext(activity), "支付成功");
		Intent intent = new Intent(SureOrderActivity.getHostActivity(activity),
				PaySuccessActivity.class);
		intent.putExtra("orderId", orderId);
		SureOrderActivity.getBaseActivity(activity).startActivity(intent);
		// For pay type 1, the success string is sent back through payAliPayBack, and
		// SureOrderAliPayCallBack handles the reply.
		if (1 == SureOrderActivity.getPayType(activity)) {
			CosmeticsNet.getInstance().payAliPayBack(
					new SureOrderAliPayCallBack(this), what);
		}
		// Finishing last removes the order screen, so going back from the success screen skips it.
		activity.finish();
	}

	@Override
	public void onFailure(final String reason) {
		if (SureOrderActivity.isDestroyedFlag(activity)) {
			return;
		}
		ToastUtils.showShort(SureOrderActivity.getContextRef(activity), reason);
		SureOrderActivity.dismissLoading(activity);
	}

	@Override
	public void onCancle() {
		if (SureOrderActivity.isDestroyedState(activity)) {
			return;
		}
		ToastUtils.showShort(SureOrderActivity.getAppContext(activity), "支付取消");
		SureOrderActivity.closeLoading(activity);
	}

}
