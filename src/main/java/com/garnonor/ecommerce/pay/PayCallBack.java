/*
 * Receives the outcome of a payment as success, failure with a message, or cancel.
 */
package com.garnonor.ecommerce.pay;

public interface PayCallBack {
    public static final int PAY_ZHIFUBAO = 1;
    public static final int PAY_WEIXIN = 2;

    void onSuccess(String s);

    void onFailure(String err);

    void onCancle();
}
