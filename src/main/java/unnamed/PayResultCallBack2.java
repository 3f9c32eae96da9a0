/*
 * Receives the payment outcome for one order. On success it stops the fragment's loading, shows a
 * toast, posts an OrderEvent with code 3 that carries the paid order, and opens PaySuccessActivity
 * with the order id. When the order's pay_id is 1, the raw result string is also reported to the
 * server, with the reply going to AliPayBackCallBack2. Failure shows the given info and
 * cancellation shows a fixed toast; each then stops the loading through its own fragment accessor.
 */
package unnamed;

import android.content.Intent;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.OrderEvent;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.activity.PaySuccessActivity;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;
import com.garnonor.ecommerce.pay.PayCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 支付后回调。
 */

public class PayResultCallBack2 implements PayCallBack {

    final OrderFragment fragment;

    public PayResultCallBack2(OrderFragment fragment, OrderEntity entity) {
        this.fragment = fragment;
        this.order = entity;
    }

    /**
     * Set once in the constructor and read only by onSuccess.
     */
    private OrderEntity order;

    @Override
    public void onSuccess(String result) {
        OrderFragment.stopLoadingForRetry(fragment);
        // Both values are read from the order before the event is posted and the success screen is
        // opened.
        final String orderId = order.getOrder_id();
        final int payId = order.getPay_id();
        ToastUtils.showShort(OrderFragment.getContextForImage(fragment), "支付成功");
        ArrayList removedOrders = new ArrayList();
        removedOrders.add(order);
        OrderEvent event = new OrderEvent(3);
        event.setmOrders(removedOrders);
        EventBus.getDefault().post(event);
        // 支付成功。跳转至支付成功页面
        Intent intent = new Intent(OrderFragment.getActivityForList(fragment), PaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        // The success screen is opened before the server report below, so navigation does not wait
        // on that request.
        OrderFragment.getActivityForDelete(fragment).startActivity(intent);

        if (1 == payId) {// 支付宝支付
            // The result string from the payment SDK is forwarded unchanged, and this callback is
            // handed to the reply handler.
            CosmeticsNet.getInstance().payAliPayBack(new AliPayBackCallBack2(this), result);
        }
    }

    @Override
    public void onFailure(String info) {
        ToastUtils.showShort(OrderFragment.getContextForMessage(fragment), info);
        OrderFragment.stopLoadingForPay(fragment);
    }

    @Override
    public void onCancle() {
        ToastUtils.showShort(OrderFragment.getContextForLayout(fragment), "支付取消");
        OrderFragment.stopLoadingForList(fragment);
    }
}
