/*
 * Default CallBackListener that routes a decoded JSON reply by its integer "sign" field and sorts
 * Volley failures by kind. parse is final, so subclasses customize by overriding parseOK,
 * parseFAILURE, parseERROR and the handleError hooks. With the default implementations every
 * failure path ends in handleError(), the one place to hook common cleanup. Error messages appear
 * as toasts through the Context given to the constructor.
 */
package com.garnonor.ecommerce.common.http;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.garbera.basecode.util.LogUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;

import de.greenrobot.event.EventBus;

/**
 *  所有CallBack的父类，建议继承此类
 * ***/

public class CallBack implements CallBackListener {
    /**
     * Used only for toasts; the no-argument constructor leaves it null.
     */
    private Context context;
    public final static String CallBackLog = "CallBack";

    public CallBack(Context _context) {
        this.context = _context;
    }

    public CallBack() {

    }

    @Override
    final public void parse(JSONObject obj) {
        // A null reply, or one without a sign key, is treated as an error, not a failure.
        if (obj == null || !obj.containsKey("sign")) {
            parseERROR(obj);
            return;
        }
        // A sign of 1 means success, 0 failure and 2 error, while 3 posts a LoginEvent of type 20;
        // any other value calls no hook at all.
        int key = obj.getIntValue("sign");
        if (key == 1) {
            parseOK(obj);
        } else if (key == 0) {
            parseFAILURE(obj);
        } else if (key == 2) {
            parseERROR(obj);
        }else if (key == 3) {
            EventBus.getDefault().post(new LoginEvent(20));
        }
    }

    @Override
    public void parseOK(JSONObject obj) {
    }


    @Override
    public void parseERROR(JSONObject obj) {
        handleError();
        if (obj == null || obj.get("message") == null) {
            return;
        }
        String msg = obj.get("message").toString();
        ToastUtils.showToast(this.context, msg);
    }

    @Override
    public void parseFAILURE(JSONObject obj) {
        handleError();
        if (obj.get("message") == null) {
            return;
        }
        String msg = obj.get("message").toString();
        ToastUtils.showToast(this.context, msg);
    }

    @Override
    public void handleError(VolleyError error, String url) {
        // handleError() runs here and again inside whichever specific handler is chosen, so with
        // the default handlers it is called twice per failure.
        handleError();
        LogUtils.v(CallBackLog, "url:" + url);

        // Timeouts are tested first. Otherwise a missing networkResponse means no HTTP reply
        // arrived, and only after that check is the status code read.
        if (error instanceof TimeoutError) {

            handleErrorTimeout();
        } else if (error.networkResponse == null) {

            handleErrorWithoutNet();
        } else {

            if (error.networkResponse.statusCode == 401) {

                handleError401();
            } else if (error.networkResponse.statusCode == 404) {
                handleError404();
            } else {
                handleErrorOthers();
            }
        }
        error.printStackTrace();
        if (error.getMessage() != null) {
            VolleyLog.v(CallBackLog, url + "," + error.getMessage());
            LogUtils.v(CallBackLog, url + "," + error.getMessage());
        }
    }

    @Override
    public void handleError404() {
        handleError();
        LogUtils.v(CallBackLog, "返回404");
        ToastUtils.showToast(this.context, "404");
    }

    @Override
    public void handleError401() {
        handleError();
    }

    @Override
    public void handleErrorOthers() {
        handleError();
    }

    @Override
    public void handleErrorWithoutNet() {
        handleError();
    }

    @Override
    public void handleErrorTimeout() {
        handleError();
    }

    @Override
    public void handleError() {

    }
}
