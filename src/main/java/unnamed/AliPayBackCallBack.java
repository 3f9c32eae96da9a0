/*
 * Network callback for the payAliPayBack request that PayResultCallBack sends when pay_id is 1; it
 * keeps that pay callback in payCallBack.
 */
package unnamed;

import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

class AliPayBackCallBack extends NetCallBack {
    final PayResultCallBack payCallBack;

    AliPayBackCallBack(PayResultCallBack payResultCallBack) {
        this.payCallBack = payResultCallBack;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
        }
    }
}
