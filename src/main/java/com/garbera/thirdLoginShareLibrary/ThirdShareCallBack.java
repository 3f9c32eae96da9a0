package com.garbera.thirdLoginShareLibrary;

import java.util.HashMap;

/**
 * Result of a share; platform is "qq", "weixin" or "weibo".
 */
public interface ThirdShareCallBack {

	void onComplete(String platform, String message, HashMap<String, Object> data);

	void onError(String platform, String message);

	void onCancel(String platform, String message);
}
