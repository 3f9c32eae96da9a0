/*
 * Contract for reporting a payment result: onSuccess gets the channel (PAY_ZHIFUBAO or PAY_WEIXIN)
 * and data, onFailure an error code and message.
 */
package com.garnonor.ecommerce.mall.view.pay;

public interface IPayCallBackListener {
    int PAY_ZHIFUBAO = 1;    // 支付宝
    int PAY_WEIXIN = 2;  // 微信

    int FAILURE_100 = 100;
    int FAILURE_200 = 200;
    int FAILURE_300 = 300;
    int FAILURE_400 = 400;

    /**
     * 支付成功
     */
    void onSuccess(int type, String data);


    /**
     * 支付失败
     */
    void onFailure(int errorCode, String msg);
}
