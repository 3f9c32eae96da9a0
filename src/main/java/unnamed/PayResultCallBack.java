/*
 * Receives the outcome of a payment started from the order-detail screen. On success it hides the
 * loader, marks the order completed, opens PaySuccessActivity with the order id, and closes the
 * detail screen. When the order's pay_id is 1, it first forwards the success message to the server
 * through payAliPayBack. Failure and cancel just show a toast and hide the loader.
 */
package unnamed;

import android.content.Intent;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.PaySuccessActivity;
import com.garnonor.ecommerce.pay.PayCallBack;

public class PayResultCallBack implements PayCallBack {
    final OrderDetailActivity activity;
    final String orderId;

    public PayResultCallBack(OrderDetailActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(String message) {
        OrderDetailActivity.callHideLoading(activity);
        ToastUtils.showShort(OrderDetailActivity.getHostContext(activity), "支付成功");
        OrderDetailActivity.callMarkCompleted(activity);
        Intent intent = new Intent(OrderDetailActivity.getHostActivity(activity), PaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        OrderDetailActivity.getHostActivity(activity).startActivity(intent);
        // The pay_id check reads the stored order detail, so that detail must still be set when
        // this callback runs.
        if (1 == OrderDetailActivity.getOrderDetail(activity).getPay_id()) {
            CosmeticsNet.getInstance().payAliPayBack(new AliPayBackCallBack(this), message);
        }
        activity.finish();
    }


    @Override
    public void onFailure(String message) {
        ToastUtils.showShort(OrderDetailActivity.getHostContext(activity), message);
        OrderDetailActivity.callHideLoading(activity);
    }

    @Override
    public void onCancle() {
        ToastUtils.showShort(OrderDetailActivity.getHostContext(activity), "支付取消");
        OrderDetailActivity.callHideLoading(activity);
    }
}
