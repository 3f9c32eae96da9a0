/*
 * Receives the order submission reply for the Alipay path. On success it takes pay_data from the d
 * object and starts a new thread running AlipayTaskRunnable, which uses this callback's activity
 * and PayManager. On failure it calls onFailure if a pay callback is registered, then clears both
 * the activity and the callback on the PayManager.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.pay.PayManager;

/**
 * 提交订单结果回调，请求支付宝支付
 */
public class PayOrderCallBack extends NetCallBack
{
    final Activity activity;
    final PayManager payManager;

    public PayOrderCallBack(PayManager payManager, Activity activity)
    {
        this.payManager = payManager;
        this.activity = activity;
    }

    @Override
    public void callBack(Response r)
    {
        // 支付宝调用
        if (r.isSuccess())
        {
            String payData = r.getJsonResult().getJSONObject("d").getString("pay_data");
            Log.d("", payData);
            AlipayTaskRunnable task = new AlipayTaskRunnable(this, payData);
            // A separate thread is used because PayTask.pay blocks until the payment screen
            // returns; the result comes back to the UI thread through PayResultRunnable.
            new Thread(task).start();
        }
        else
        {
            if (null != PayManager.getCallBack(this.payManager))
            {
                PayManager.getCallBack(this.payManager).onFailure("未获取到订单信息");
            }
            // Cleared only after the callback has been notified, so the listener is read before it
            // is dropped.
            PayManager.setActivity(this.payManager, null);
            PayManager.setCallBack(this.payManager, null);
        }
    }
}
