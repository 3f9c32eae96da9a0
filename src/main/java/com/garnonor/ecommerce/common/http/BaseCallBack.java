package com.garnonor.ecommerce.common.http;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.garbera.framework.network.RequestInfo;

/**
 * CallBack that hands a reply on as a RequestInfo (its "message" and its "d" data): sign 1 goes to
 * onSuccess, a failed reply or a network error to onFailure; sign 3 is handled by CallBack.
 */
public abstract class BaseCallBack extends CallBack {

    public abstract void onSuccess(RequestInfo requestInfo);

    public void onFailure(RequestInfo requestInfo) {
    }

    @Override
    public void parseOK(JSONObject obj) {
        onSuccess(requestInfo(obj.getString("message"), obj.get("d")));
    }

    @Override
    public void parseERROR(JSONObject obj) {
        onFailure(requestInfo(obj == null ? null : obj.getString("message"), null));
    }

    @Override
    public void parseFAILURE(JSONObject obj) {
        onFailure(requestInfo(obj.getString("message"), null));
    }

    @Override
    public void handleError(VolleyError error, String url) {
        onFailure(requestInfo(error.getMessage(), null));
    }

    private static RequestInfo requestInfo(String msg, Object taskResult) {
        RequestInfo info = new RequestInfo();
        info.setMsg(msg);
        info.setTaskResult(taskResult);
        return info;
    }
}
