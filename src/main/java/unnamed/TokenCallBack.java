/*
 * Completes a Qiniu token fetch for QiniuTokenDeal. It copies the domain and token from the
 * response's "d" object into QiniuUploadTool's static fields, stamps the time that starts the
 * 15-minute cache window, and passes the values to the waiting callback.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.qiniu.face.IGetTokenCallback;
import com.garnonor.ecommerce.common.controller.QiniuUploadTool;
import com.garnonor.ecommerce.common.http.CallBack;

import java.util.Date;

class TokenCallBack extends CallBack {
	final IGetTokenCallback callback;
	final QiniuTokenDeal owner;

	TokenCallBack(QiniuTokenDeal owner,IGetTokenCallback callback) {
		this.owner = owner;
		this.callback=callback;
	}

	@Override
	public void parseOK(JSONObject data) {
		JSONObject jsonObject = data.getJSONObject("d");
		// A missing key leaves the previously stored value in place, but the timestamp is still
		// refreshed.
		if (jsonObject.containsKey("domain")) {
			QiniuUploadTool.setBucket(jsonObject.getString("domain"));
		}
		if (jsonObject.containsKey("token")) {
			QiniuUploadTool.token = jsonObject.getString("token");
		}
		QiniuUploadTool.setLastUpdateTime(new Date());
		callback.onGetQiniuToken(QiniuUploadTool.token, QiniuUploadTool.getBucket());
	}
}
