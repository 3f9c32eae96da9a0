/*
 * Abstract request API with GET, POST and PUT variants that take a URL, map or JSONObject
 * parameters, a CallBackListener and optional tags.
 */
package com.garnonor.ecommerce.common.http;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import unnamed.BaseNetHolder;

/**
 * 网络请求的基类
 */
public abstract  class BaseNet {

	/**
	 * Registers HttpHelper.getInstance() with BaseNetHolder on every call, so
	 * HttpHelper.initialize must run first or null is registered.
	 */
	public static BaseNet getInstance(){
		// 默认使用volley
		BaseNetHolder.setNet(HttpHelper.getInstance());
		return BaseNetHolder.getNet();
	}


	abstract public void get(String url, Map<String, String> params, CallBackListener callBack, Object... tag);
	abstract public void get(String url, CallBackListener callBack, Object... tag);


	abstract public void post(String url, Map<String, String> params, CallBackListener callBack, Object... tag);
	abstract public void post(String url, JSONObject params, CallBackListener callBack, Object... tag);


	abstract public void put(String url, JSONObject params, CallBackListener callBack, Object... tag);



}
