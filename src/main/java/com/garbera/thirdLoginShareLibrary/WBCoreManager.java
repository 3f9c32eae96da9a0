/*
 * Runs Weibo sign-in through an SSO handler and Weibo share on a WeiboShareThread, keeping the
 * callbacks and token of the current operation in one shared instance. wbAuth sets the context and
 * auth callback before authorize, and setAuthCallBack must then receive the activity result so the
 * handler can finish. sendShare stores the model's callback, which wbShareCallback answers once
 * and then clears. The static getters and setAccessToken let the listener and thread classes read
 * and fill this state.
 */
package com.garbera.thirdLoginShareLibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import unnamed.WeiboLoginListener;
import unnamed.WeiboShareThread;

/**
 * Weibo sign-in and share. The share result comes back through SinaShareReposeActivity, which
 * hands its error code to wbShareCallback.
 */
public class WBCoreManager {
	private static final String WB_APP_KEY = "YOUR_WEIBO_APP_KEY";
	private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	/**
	 * Comma-separated permission list, passed to AuthInfo together with the app key and redirect
	 * URL.
	 */
	private static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

	private static WBCoreManager instance;

	private Context context;
	private ThirdAuthCallBack authCallBack;
	private ThirdShareCallBack shareCallBack;
	private SsoHandler ssoHandler;
	private Oauth2AccessToken accessToken;

	public static synchronized WBCoreManager getInstance() {
		if (instance == null) {
			instance = new WBCoreManager();
		}
		return instance;
	}

	public static Oauth2AccessToken getAccessToken(WBCoreManager manager) {
		return manager.accessToken;
	}

	/**
	 * Returns the token passed in, so a caller can store it and use it in one expression.
	 */
	public static Oauth2AccessToken setAccessToken(WBCoreManager manager, Oauth2AccessToken accessToken) {
		manager.accessToken = accessToken;
		return accessToken;
	}

	public static ThirdAuthCallBack getAuthCallBack(WBCoreManager manager) {
		return manager.authCallBack;
	}

	public static Context getContext(WBCoreManager manager) {
		return manager.context;
	}

	public void wbAuth(Activity activity, ThirdAuthCallBack callBack) {
		context = activity.getApplicationContext();
		authCallBack = callBack;
		// A new handler is made for each sign-in; setAuthCallBack forwards results only to the
		// latest one.
		ssoHandler = new SsoHandler(activity, new AuthInfo(activity, WB_APP_KEY, REDIRECT_URL, SCOPE));
		ssoHandler.authorize(new WeiboLoginListener(this));
	}

	/** Hands an activity result on to the Weibo sign-in in progress. */
	public void setAuthCallBack(int requestCode, int resultCode, Intent data) {
		// Before any wbAuth there is no handler, and the result is ignored.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public void sendShare(Activity activity, ShareContentModel model) {
		context = activity.getApplicationContext();
		// Kept for wbShareCallback; if the model has no callback, the share result is dropped.
		shareCallBack = model.getShareCallBack();
		new WeiboShareThread(this, model, activity).start();
	}

	/**
	 * Weibo's share answer: 0 sent, 1 cancelled, anything else failed.
	 */
	public void wbShareCallback(int errCode) {
		// With no pending callback, for example after an earlier answer already cleared it, the
		// code is ignored.
		if (shareCallBack != null) {
			if (errCode == 0) {
				shareCallBack.onComplete("weibo", ThirdUtil.getString(context, R.string.third_share_success), null);
			} else if (errCode == 1) {
				shareCallBack.onCancel("weibo", ThirdUtil.getString(context, R.string.third_share_cancel));
			} else {
				shareCallBack.onError("weibo", ThirdUtil.getString(context, R.string.third_share_fail));
			}
			// Clears both callbacks, so a repeated answer reaches no one.
			clearContent();
		}
	}

	public void clearContent() {
		authCallBack = null;
		shareCallBack = null;
	}
}
