/*
 * Holds the result of one request as built by NetCallBack: success flag, message, the full reply
 * JSON, and the d payload, both as text and, when it is an object or array, as that typed value.
 */
package com.garnonor.ecommerce.mall.net;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class Response {

	/**
	 * Starts at -1 until setStatus is called.
	 */
	private int status = -1;// 请求结果
	private String message;// 消息
	private boolean success;// 成功

	private JSONObject jsonResult;

	private String datas; // 数据

	private JSONObject jsonObjectD;

	private JSONArray jsonArrayD;

	public Response() {

	}

	public Response(JSONObject json) {
		jsonResult = json;
	}

	public JSONObject getJsonResult() {
		return jsonResult;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getDatas() {
		return datas;
	}

	public void setDatas(String datas) {
		this.datas = datas;
	}

	public JSONObject getJsonObjectD() {
		// Never returns null: with no object payload, an empty JSONObject is created, kept and
		// returned; getJsonArrayD does the same for arrays.
		if (jsonObjectD == null) {
			jsonObjectD = new JSONObject();
		}
		return jsonObjectD;
	}

	public void setJsonObjectD(JSONObject jsonObjectD) {
		this.jsonObjectD = jsonObjectD;
	}

	public JSONArray getJsonArrayD() {
		if (jsonArrayD == null) {
			jsonArrayD = new JSONArray();
		}
		return jsonArrayD;
	}

	public void setJsonArrayD(JSONArray jsonArrayD) {
		this.jsonArrayD = jsonArrayD;
	}

}
