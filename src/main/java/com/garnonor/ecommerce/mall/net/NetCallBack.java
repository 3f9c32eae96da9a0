/*
 * Turns each server reply into a Response and hands it to the subclass's callBack once per reply
 * or network error. parse reads the integer sign field: 1 fills the payload through parseOK, 2 and
 * 0 reach the empty handleError hook, and 3 posts a LoginEvent. Any message field then replaces
 * the response message. Volley failures go through handleError(VolleyError, url), which picks a
 * message by error kind and status before calling callBack. The response field is shared by these
 * steps and replaced on each parse.
 */
package com.garnonor.ecommerce.mall.net;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.garbera.basecode.util.LogUtils;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.common.http.CallBackListener;

import de.greenrobot.event.EventBus;

public abstract class NetCallBack implements CallBackListener {

	public final static String CallBackLog = "CallBack";

	private Response response;

	@Override
	public void parse(JSONObject obj) {
		response = new Response(obj);
		// A null reply, or one without sign, is reported as a failure with the "暂无数据" message and
		// skips the sign dispatch.
		if (obj == null || !obj.containsKey("sign")) {
			response.setSuccess(false);
			response.setMessage("暂无数据");
			callBack(response);
		} else {
			int sign = obj.getIntValue("sign");
			if (sign == 1) {
				parseOK(obj);
			} else if (sign == 2) {
				parseERROR(obj);
			} else if (sign == 3) {
				EventBus.getDefault().post(
						new LoginEvent(20));
			} else if (sign == 0) {
				parseFAILURE(obj);
			}
			// Runs for every sign, including 3 and unlisted values, which leave success false;
			// callBack is still called.
			if (obj.containsKey("message")) {
				response.setMessage(obj.getString("message"));
			}
			callBack(response);
		}
	}

	/**
	 * 回调方法
	 * 
	 * @param response
	 */
	public abstract void callBack(Response response);

	/**
	 * sign:1 成功时的处理,子类可重写
	 */
	@Override
	public void parseOK(JSONObject obj) {
		response.setSuccess(true);
		Object object = obj.get("d");
		if (object != null) {
			// When d is present, datas gets its text; only an object or array is also stored
			// typed, so a number or string payload is found in datas alone.
			response.setDatas(obj.get("d").toString());
			if (object instanceof JSONObject) {
				response.setJsonObjectD((JSONObject) object);
			} else if (object instanceof JSONArray) {
				response.setJsonArrayD((JSONArray) object);
			}
		}
	}

	/**
	 * sign:2 的处理
	 */
	@Override
	public void parseERROR(JSONObject obj) {
		handleError();
	}

	@Override
	public void parseFAILURE(JSONObject obj) {
		handleError();
	}

	/**
	 * handle Volley network error .
	 * 
	 * @param error
	 *            the VolleyError passback by the Volley when onErrorResponse
	 * @param url
	 */
	@Override
	public void handleError(VolleyError error, String url) {
		handleError();
		// A network error can come before any parse has set response, so a blank Response is made
		// here for the message setters.
		if (response == null) {
			response = new Response(null);
		}
		response.setSuccess(false);
		LogUtils.v(CallBackLog, "url:" + url);

		if (error instanceof TimeoutError) {
			handleErrorTimeout();
			callBack(response);
		} else if (null == error.networkResponse) {
			response.setMessage("网络连接失败(⊙o⊙)");
			callBack(response);
			handleErrorWithoutNet();
		} else {
			if (error.networkResponse.statusCode == 401) {
				handleError401();
				callBack(response);
			} else if (error.networkResponse.statusCode == 404) {
				handleError404();
				callBack(response);
			} else {
				handleErrorOthers();
				callBack(response);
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
		response.setMessage("请求404");
	}

	@Override
	public void handleError401() {
		handleError();
		response.setMessage("请求401");
	}

	@Override
	public void handleErrorOthers() {
		handleError();
		response.setMessage("请求失败");
	}

	@Override
	public void handleErrorWithoutNet() {
		handleError();
		response.setMessage("网络连接失败(⊙o⊙)");
	}

	@Override
	public void handleErrorTimeout() {
		handleError();
		response.setMessage("网络连接超时了哦~");
	}

	@Override
	public void handleError() {

	}

}
