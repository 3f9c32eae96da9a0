/*
 * Receives the server's reply to the Alipay result report that PayResultCallBack2.onSuccess sends,
 * and keeps that payment callback as its owner.
 */
package unnamed;

import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

/**
 * 支付宝回调支付结果。
 */

class AliPayBackCallBack2 extends NetCallBack {

    final PayResultCallBack2 payCallBack;

    AliPayBackCallBack2(PayResultCallBack2 payCallBack) {
        this.payCallBack = payCallBack;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
        }
    }
}
