/*
 * Handles the result of a QQ login prompt. On success it copies openid, access_token and
 * expires_in from the JSON reply onto the manager's Tencent instance, then requests the profile
 * with the manager's user-info listener, which carries the flow on. Cancel, error, a null reply
 * and a parse failure each report to the auth callback with the "qq" tag and then call
 * clearContent. With no auth callback set these cases do nothing, and with no Tencent instance the
 * success path ends without any callback.
 */
package unnamed;

import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garbera.thirdLoginShareLibrary.R;
import com.garbera.thirdLoginShareLibrary.ThirdUtil;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QqLoginListener implements IUiListener {
	final QQCoreManager qqCoreManager;
	
	public QqLoginListener(QQCoreManager qqCoreManager) {
		this.qqCoreManager = qqCoreManager;
	}
	
	@Override
	public void onCancel() {
		if (QQCoreManager.getAuthCallBack(qqCoreManager) != null) {
			// clearContent sits inside the callback check, so without a callback the manager keeps
			// its content.
			QQCoreManager.getAuthCallBack(qqCoreManager).onCancel("qq", ThirdUtil.getString(QQCoreManager.getContext(qqCoreManager), R.string.auth_cancel));
			qqCoreManager.clearContent();			
		}
	}
	
	@Override
	public void onComplete(Object response) {
		try {
			if (response == null) {
				if (QQCoreManager.getAuthCallBack(qqCoreManager) != null) {
					QQCoreManager.getAuthCallBack(qqCoreManager).onError("qq", ThirdUtil.getString(QQCoreManager.getContext(qqCoreManager), R.string.third_authFail));
					qqCoreManager.clearContent();				
				}
				return;
			}
			// A reply that is not a JSONObject throws ClassCastException here, which the catch
			// below reports as an auth failure.
			JSONObject jsonResponse = (JSONObject) response;
			if (jsonResponse == null) {
				if (QQCoreManager.getAuthCallBack(qqCoreManager) != null) {
					QQCoreManager.getAuthCallBack(qqCoreManager).onError("qq", ThirdUtil.getString(QQCoreManager.getContext(qqCoreManager), R.string.third_authFail));
					qqCoreManager.clearContent();				
				}
				return;
			}
			if (QQCoreManager.getTencent(qqCoreManager) != null) {
				// getString throws when a key is missing; a reply without expires_in, for example,
				// fails the whole login through the catch.
				QQCoreManager.getTencent(qqCoreManager).setOpenId(jsonResponse.getString("openid"));
				QQCoreManager.getTencent(qqCoreManager).setAccessToken(jsonResponse.getString("access_token"), jsonResponse.getString("expires_in"));
				// UserInfo is built from the token just stored, so setOpenId and setAccessToken
				// must run before it.
				UserInfo info = new UserInfo(QQCoreManager.getContext(qqCoreManager), QQCoreManager.getTencent(qqCoreManager).getQQToken());
				info.getUserInfo(QQCoreManager.getUserInfoListener(qqCoreManager));
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (QQCoreManager.getAuthCallBack(qqCoreManager) != null) {
				QQCoreManager.getAuthCallBack(qqCoreManager).onError("qq", ThirdUtil.getString(QQCoreManager.getContext(qqCoreManager), R.string.third_authFail));
				qqCoreManager.clearContent();				
			}
		}
	}
	
	@Override
	public void onError(UiError error) {
		if (QQCoreManager.getAuthCallBack(qqCoreManager) != null) {
			// The UiError is not passed on; the callback gets only the generic failure string.
			QQCoreManager.getAuthCallBack(qqCoreManager).onError("qq", ThirdUtil.getString(QQCoreManager.getContext(qqCoreManager), R.string.third_authFail));	
			qqCoreManager.clearContent();				
		}		
	}
}
