/*
 * Contract between the network layer and callers: parse takes each decoded JSON reply and
 * handleError takes each Volley failure with its URL, while the other methods are hooks that
 * CallBack's parse and handleError call.
 */
package com.garnonor.ecommerce.common.http;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

/**
 * 
 *  回调接口
 */
public interface CallBackListener {
	void parse(JSONObject response);
	void parseOK(JSONObject response);
	void parseERROR(JSONObject response);
	void parseFAILURE(JSONObject response);
	void handleError(VolleyError error, String url);

	void handleError404();
	void handleError401();
	void handleErrorOthers();
	void handleErrorWithoutNet();
	void handleErrorTimeout();
	void handleError();

}
