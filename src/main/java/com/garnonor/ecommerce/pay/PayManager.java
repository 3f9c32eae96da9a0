/*
 * Starts payment of one order through Alipay or WeChat. aliPay and wxPay store the caller's
 * PayCallBack, then ask CosmeticsNet for the order's payment data with a callback object built
 * with this manager. A WeChat result later comes back through wxPayCallBack, which maps the
 * response code to onSuccess, onCancle or onFailure and then drops the stored callback. The
 * manager is a lazily created singleton whose activity, WeChat API and callback fields are shared
 * by every payment until release clears them.
 */
package com.garnonor.ecommerce.pay;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import unnamed.PayOrderCallBack;
import unnamed.WechatPayCallBack;

public class PayManager {

    private static PayManager instance = null;

    private PayCallBack callBack;

    private Activity activity;

    private IWXAPI wxApi;

    /**
     * Static accessors let code that holds the manager read and replace its private fields.
     */
    public static Activity setActivity(PayManager manager, Activity activity) {
        manager.activity = activity;
        return activity;
    }

    public static IWXAPI setWxApi(PayManager manager, IWXAPI wxApi) {
        manager.wxApi = wxApi;
        return wxApi;
    }

    public static PayCallBack getCallBack(PayManager manager) {
        return manager.callBack;
    }

    public static PayCallBack setCallBack(PayManager manager, PayCallBack callBack) {
        manager.callBack = callBack;
        return callBack;
    }

    public static Activity getActivity(PayManager manager) {
        return manager.activity;
    }

    public static IWXAPI getWxApi(PayManager manager) {
        return manager.wxApi;
    }

    /**
     * The instance is created on first use, and after release the next call builds a fresh one.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * Creates the WeChat API for the given context and registers the app id. wxPay calls this for
     * every payment, so each call replaces wxApi.
     */
    private void initWxApi(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    public void aliPay(final Activity mActivity, String orderId, PayCallBack callBack) {
        activity = mActivity;
        this.callBack = callBack;
        CosmeticsNet.getInstance().payAliPay(new PayOrderCallBack(this, mActivity), orderId);
    }

    public void wxPay(final Context activity, String orderId, PayCallBack callBack) {
        initWxApi(activity);
        this.callBack = callBack;
        // When WeChat is not installed the caller is told through onFailure, and the order request
        // below is still sent.
        if (!wxApi.isWXAppInstalled()) {
            if (this.callBack != null) {
                this.callBack.onFailure("您还未安装微信哦~");
            }
        }
        CosmeticsNet.getInstance().payWXPay(new WechatPayCallBack(this), orderId);
    }

    public void wxPayCallBack(BaseResp resp) {
        // 5: WeChat pay response type
        if (resp.getType() == 5) {
            // errCode 0 is reported as success and -2 as a user cancel. Every other code becomes a
            // failure with a fixed message.
            if (resp.errCode == 0) {
                if (callBack != null) {
                    callBack.onSuccess("");
                }
            } else if (resp.errCode == -2) {
                if (callBack != null) {
                    callBack.onCancle();
                }
            } else {
                if (callBack != null) {
                    callBack.onFailure("支付失败");
                }
            }
        }
        // The callback is cleared after every response, including ones of another type, so a later
        // response cannot reach it.
        callBack = null;
    }

    public void release() {
        // Only the first call after creation has any effect. It also detaches this object from
        // getInstance.
        if (instance != null) {
            instance = null;
            wxApi = null;
            activity = null;
            callBack = null;
        }
    }

}
