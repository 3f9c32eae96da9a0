/*
 * Last step of WeChat login. It reads headimgurl, nickname and unionid from the profile JSON and
 * passes them to the auth callback's onComplete with the "weixin" tag, as userIcon, nickName and
 * uid. It then calls clearContent. An HTTP failure, a null object or any missing key notifies the
 * manager of an auth failure instead.
 */
package unnamed;

import com.garbera.thirdLoginShareLibrary.HttpReqCallBack;
import com.garbera.thirdLoginShareLibrary.R;
import com.garbera.thirdLoginShareLibrary.ThirdUtil;
import com.garbera.thirdLoginShareLibrary.WXCoreManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WxUserInfoCallback implements HttpReqCallBack {
	final WXCoreManager wxCoreManager;
	
	public WxUserInfoCallback(WXCoreManager wxCoreManager) {
		this.wxCoreManager = wxCoreManager;
	}
	
	@Override
	public void reqFail(int code, String msg) {
		WXCoreManager.notifyAuthFail(wxCoreManager, ThirdUtil.getString(WXCoreManager.getContext(wxCoreManager), R.string.third_authFail));
	}
	
	@Override
	public void reqSuccess(JSONObject obj) {
		if (obj == null) {
			WXCoreManager.notifyAuthFail(wxCoreManager, ThirdUtil.getString(WXCoreManager.getContext(wxCoreManager), R.string.third_authFail));
			return;
		}
		try {
			String headImgUrl = obj.getString("headimgurl");
			String nickname = obj.getString("nickname");
			// The uid comes from unionid; if that key is missing, the whole login fails.
			String unionid = obj.getString("unionid");
		
			// With no auth callback set, a successful reply is dropped and clearContent is not
			// called.
			if (WXCoreManager.getAuthCallBack(wxCoreManager) != null) {
				HashMap<String, Object> userInfoMap = new HashMap<String, Object>();
				userInfoMap.put("uid", unionid);
				userInfoMap.put("nickName", nickname);
				userInfoMap.put("userIcon", headImgUrl);
				WXCoreManager.getAuthCallBack(wxCoreManager).onComplete("weixin", ThirdUtil.getString(WXCoreManager.getContext(wxCoreManager), R.string.auth_success), userInfoMap);
				wxCoreManager.clearContent();				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			WXCoreManager.notifyAuthFail(wxCoreManager, ThirdUtil.getString(WXCoreManager.getContext(wxCoreManager), R.string.third_authFail));
		}
	}
}
