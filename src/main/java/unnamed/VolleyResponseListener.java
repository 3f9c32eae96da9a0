/*
 * Volley success listener that casts the response to a fastjson JSONObject and passes it to the
 * CallBackListener's parse. A null listener drops the response.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;

public class VolleyResponseListener implements Response.Listener {
	final HttpHelper helper;
	final String tag;
	final CallBackListener listener;
	public VolleyResponseListener(HttpHelper helper, String tag, CallBackListener listener) {
		this.helper = helper;
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void onResponse(Object response) {
		// The request must yield a fastjson JSONObject; any other response type throws
		// ClassCastException here.
		parseResponse((JSONObject) response);
	}


	public void parseResponse(JSONObject data) {
		if (listener != null)
			listener.parse(data);
	}
}
