/*
 * Handles the HTTP reply for the WeChat access token. On success it reads access_token and openid
 * and asks the manager to fetch the user's profile with them, which is the next login step. An
 * HTTP failure, a null object and a missing key all notify the manager of an auth failure with the
 * same generic message.
 */
package unnamed;

import com.garbera.thirdLoginShareLibrary.HttpReqCallBack;
import com.garbera.thirdLoginShareLibrary.R;
import com.garbera.thirdLoginShareLibrary.ThirdUtil;
import com.garbera.thirdLoginShareLibrary.WXCoreManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WxAccessTokenCallback implements HttpReqCallBack {
	final WXCoreManager wxCoreManager;
	
	public WxAccessTokenCallback(WXCoreManager wxCoreManager) {
		this.wxCoreManager = wxCoreManager;
	}
	
	@Override
	public void reqFail(int code, String msg) {
		// The HTTP code and message are not passed on.
		WXCoreManager.notifyAuthFail(wxCoreManager, ThirdUtil.getString(WXCoreManager.getContext(wxCoreManager), R.string.third_authFail));
	}
	
	@Override
	public void reqSuccess(JSONObject obj) {
		if (obj == null) {
			WXCoreManager.notifyAuthFail(wxCoreManager, ThirdUtil.getString(WXCoreManager.getContext(wxCoreManager), R.string.third_authFail));
			return;
		}
		try {
			// Both keys are required; a JSONException from either stops before requestUserInfo.
			String accessToken = obj.getString("access_token");
			String openId = obj.getString("openid");
			WXCoreManager.requestUserInfo(wxCoreManager, accessToken,openId);
		} catch (JSONException e) {
			e.printStackTrace();
			WXCoreManager.notifyAuthFail(wxCoreManager, ThirdUtil.getString(WXCoreManager.getContext(wxCoreManager), R.string.third_authFail));
		}
	}
}
