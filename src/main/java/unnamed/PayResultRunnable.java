/*
 * Runs on the UI thread with the status that AlipayTaskRunnable parsed, and turns it into one call
 * on the PayManager's registered callback: onSuccess with the raw result string, onFailure with a
 * message for the pending and other statuses, or onCancle. Every branch checks the callback for
 * null, and the callback is cleared after whichever branch ran, so this runnable notifies at most
 * once.
 */
package unnamed;

import com.garnonor.ecommerce.pay.PayManager;

/**
 * 支付结果回调
 */
class PayResultRunnable implements Runnable
{
    final AlipayTaskRunnable task;
    final String resultStatus;
    final String result;

    PayResultRunnable(AlipayTaskRunnable task, String resultStatus, String result)
    {
        this.task = task;
        this.resultStatus = resultStatus;
        this.result = result;
    }

    @Override
    public void run()
    {
        // resultStatus 为“9000”代表支付成功
        if (resultStatus.equals("9000"))
        {
            if (null != PayManager.getCallBack(this.task.callBack.payManager))
            {
                // Only the success branch passes the full result string; the other branches pass a
                // fixed message or nothing.
                PayManager.getCallBack(this.task.callBack.payManager).onSuccess(result);
            }
        }
        else if (resultStatus.equals("8000"))
        {
            // 状态码是8000，支付结果确认中
            if (null != PayManager.getCallBack(this.task.callBack.payManager))
            {
                PayManager.getCallBack(this.task.callBack.payManager).onFailure("支付结果确认中");
            }
        }
        else if (resultStatus.equals("6001"))
        {
            // 用户中途取消
            if (null != PayManager.getCallBack(this.task.callBack.payManager))
            {
                PayManager.getCallBack(this.task.callBack.payManager).onCancle();
            }
        }
        else
        {
            // 其它值判断为支付失败
            if (null != PayManager.getCallBack(this.task.callBack.payManager))
            {
                PayManager.getCallBack(this.task.callBack.payManager).onFailure("支付失败");
            }
        }
        //支付完成后置空重要引用
        PayManager.setCallBack(this.task.callBack.payManager, null);
    }
}
