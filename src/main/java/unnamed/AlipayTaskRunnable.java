/*
 * Runs the blocking payment call on the worker thread that PayOrderCallBack starts. It parses the
 * returned string with PayResult to get a status, then hands the status and the raw result to
 * PayResultRunnable on the UI thread of the activity held by the shared PayManager.
 */
package unnamed;

import com.alipay.sdk.app.PayTask;
import com.garnonor.ecommerce.mall.view.pay.PayResult;
import com.garnonor.ecommerce.pay.PayManager;

class AlipayTaskRunnable implements Runnable
{

    final PayOrderCallBack callBack;
    final String payData;


    AlipayTaskRunnable(PayOrderCallBack callBack, String payData)
    {
        this.callBack = callBack;
        this.payData = payData;
    }

    @Override
    public void run()
    {
        PayTask aliPay = new PayTask(this.callBack.activity);
        String res = aliPay.pay(this.payData);
        PayResult payResult = new PayResult(res);
        String resultStatus = payResult.getResultStatus();
        // The activity is read before it is cleared on the next line, so the posted runnable still
        // gets dispatched; clearing it first would leave runOnUiThread with a null receiver.
        PayManager.getActivity(this.callBack.payManager).runOnUiThread(new PayResultRunnable(this,
                resultStatus, res));
        //支付完成后置空重要引用
        PayManager.setActivity(this.callBack.payManager, null);
    }
}
