package com.garbera.thirdLoginShareLibrary;

import java.util.HashMap;

/**
 * Result of a third-party sign-in. type is "qq", "weixin" or "weibo"; on success the map holds
 * "uid", "nickName" and "userIcon".
 */
public interface ThirdAuthCallBack {

	void onComplete(String type, String message, HashMap<String, Object> userInfo);

	void onError(String type, String message);

	void onCancel(String type, String message);
}
