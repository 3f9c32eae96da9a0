/*
 * Finishes a Weibo login by parsing an OAuth2 token from the result bundle and storing it on the
 * manager. It then requires a valid session and a non-empty uid. If both hold, it sends uid,
 * nickName and userIcon to the auth callback with the "weibo" tag and saves the token through
 * AccessTokenKeeper. Otherwise, and on cancel or exception, it reports to the auth callback. Every
 * callback is followed by clearContent, and nothing is reported when no callback is set.
 */
package unnamed;

import android.os.Bundle;

import com.garbera.thirdLoginShareLibrary.AccessTokenKeeper;
import com.garbera.thirdLoginShareLibrary.R;
import com.garbera.thirdLoginShareLibrary.ThirdUtil;
import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import java.util.HashMap;

public class WeiboLoginListener implements WeiboAuthListener {
	final WBCoreManager wbCoreManager;
	
	public WeiboLoginListener(WBCoreManager wbCoreManager) {
		this.wbCoreManager = wbCoreManager;
	}

	@Override
	public void onComplete(Bundle values) {	
		// The token is stored before any check, so an invalid token still replaces the manager's
		// previous one.
		WBCoreManager.setAccessToken(wbCoreManager, Oauth2AccessToken.parseAccessToken(values));
		String userName = "";
		String userIcon = "";
		// With a null bundle both names stay empty strings. With a bundle that lacks a key,
		// getString yields null and that null goes into the map.
		if (values != null) {
			userName = values.getString("userName");	
			userIcon = values.getString("com.sina.weibo.intent.extra.USER_ICON");
		}
		if (WBCoreManager.getAccessToken(wbCoreManager).isSessionValid()) {
		   	// A valid session whose uid is "" fails at this check.
		   	if (WBCoreManager.getAccessToken(wbCoreManager).getUid() != null && !WBCoreManager.getAccessToken(wbCoreManager).getUid().equals("")) {
		   		if (WBCoreManager.getAuthCallBack(wbCoreManager) != null) {
					HashMap<String, Object> userInfoMap = new HashMap<String, Object>();
					userInfoMap.put("uid", WBCoreManager.getAccessToken(wbCoreManager).getUid());
					userInfoMap.put("nickName", userName);
					userInfoMap.put("userIcon", userIcon);
					WBCoreManager.getAuthCallBack(wbCoreManager).onComplete("weibo", ThirdUtil.getString(WBCoreManager.getContext(wbCoreManager), R.string.auth_success), userInfoMap);
					wbCoreManager.clearContent();
		   		}
		   		
				// The token is saved even when no auth callback is set.
				AccessTokenKeeper.writeAccessToken(WBCoreManager.getContext(wbCoreManager), WBCoreManager.getAccessToken(wbCoreManager));
		   	} else {
		   		if (WBCoreManager.getAuthCallBack(wbCoreManager) != null) {
		   			WBCoreManager.getAuthCallBack(wbCoreManager).onError("weibo", ThirdUtil.getString(WBCoreManager.getContext(wbCoreManager), R.string.wb_authFail));
		   			wbCoreManager.clearContent();
		   		}
		   	}
		} else {
			if (WBCoreManager.getAuthCallBack(wbCoreManager) != null) {
				WBCoreManager.getAuthCallBack(wbCoreManager).onError("weibo", ThirdUtil.getString(WBCoreManager.getContext(wbCoreManager), R.string.wb_authFail));
				wbCoreManager.clearContent();
			}
		}
	}

	@Override
	public void onCancel() {
		if (WBCoreManager.getAuthCallBack(wbCoreManager) != null) {
			WBCoreManager.getAuthCallBack(wbCoreManager).onCancel("weibo", ThirdUtil.getString(WBCoreManager.getContext(wbCoreManager),R.string.auth_cancel));	
			wbCoreManager.clearContent();
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		if (WBCoreManager.getAuthCallBack(wbCoreManager) != null) {
			// The exception is not passed on; the callback gets only the generic failure string.
			WBCoreManager.getAuthCallBack(wbCoreManager).onError("weibo", ThirdUtil.getString(WBCoreManager.getContext(wbCoreManager), R.string.wb_authFail));
			wbCoreManager.clearContent();
		}
	}
}
