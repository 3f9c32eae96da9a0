/*
 * Last step of QQ login. It builds a map of uid, nickName and userIcon from the profile reply and
 * the open id held by the Tencent instance, passes it to the auth callback's onComplete with the
 * "qq" tag, then calls clearContent. A null reply, a parse failure, cancel and error report a
 * failure or cancel instead. Every path acts only when an auth callback is set.
 */
package unnamed;

import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garbera.thirdLoginShareLibrary.R;
import com.garbera.thirdLoginShareLibrary.ThirdUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONObject;

public class QqUserInfoListener implements IUiListener {
	final QQCoreManager qqCoreManager;
	
	public QqUserInfoListener(QQCoreManager qqCoreManager) {
		this.qqCoreManager = qqCoreManager;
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
			JSONObject jsonResponse = (JSONObject) response;
			if (jsonResponse == null) {
				if (QQCoreManager.getAuthCallBack(qqCoreManager) != null) {
					QQCoreManager.getAuthCallBack(qqCoreManager).onError("qq", ThirdUtil.getString(QQCoreManager.getContext(qqCoreManager), R.string.third_authFail));
					qqCoreManager.clearContent();				
				}
				return;
			}
			if (QQCoreManager.getAuthCallBack(qqCoreManager) != null) {
				HashMap<String, Object> userInfoMap = new HashMap<String, Object>();
				// uid comes from the Tencent instance, not from this reply, so it depends on
				// setOpenId having run in the login step.
				userInfoMap.put("uid", QQCoreManager.getTencent(qqCoreManager).getOpenId());
				// Both nickname and figureurl_qq_2 must be present. A missing key throws before
				// onComplete, so no partial map is ever sent.
				userInfoMap.put("nickName", jsonResponse.getString("nickname"));
				userInfoMap.put("userIcon", jsonResponse.getString("figureurl_qq_2"));
				// The map is built only when a callback exists to receive it.
				QQCoreManager.getAuthCallBack(qqCoreManager).onComplete("qq", ThirdUtil.getString(QQCoreManager.getContext(qqCoreManager), R.string.auth_success), userInfoMap);	
				qqCoreManager.clearContent();				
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
	public void onCancel() {
		if (QQCoreManager.getAuthCallBack(qqCoreManager) != null) {
			QQCoreManager.getAuthCallBack(qqCoreManager).onCancel("qq", ThirdUtil.getString(QQCoreManager.getContext(qqCoreManager), R.string.auth_cancel));
			qqCoreManager.clearContent();				
		}
	}
	
	@Override
	public void onError(UiError error) {
		if (QQCoreManager.getAuthCallBack(qqCoreManager) != null) {
			QQCoreManager.getAuthCallBack(qqCoreManager).onError("qq", ThirdUtil.getString(QQCoreManager.getContext(qqCoreManager), R.string.third_authFail));
			qqCoreManager.clearContent();				
		}
	}
}
