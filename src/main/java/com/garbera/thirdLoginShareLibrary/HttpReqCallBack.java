package com.garbera.thirdLoginShareLibrary;

import org.json.JSONObject;

/**
 * Result of one GET to a platform's web API; called on the request's worker thread.
 */
public interface HttpReqCallBack {

	void reqSuccess(JSONObject obj);

	void reqFail(int code, String msg);
}
