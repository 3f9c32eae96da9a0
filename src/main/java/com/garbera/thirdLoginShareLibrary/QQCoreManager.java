/*
 * Holds one shared QQ client and the listeners of the sign-in in progress. qqAuth must run first:
 * it sets the callback and both listeners, then starts login, and the static getters let the
 * listener and share-thread classes reach this state. The activity result must be passed to
 * onActivityForResult so the login listener sees it. clearContent drops the callback and both
 * listeners, while the client is kept for reuse.
 */
package com.garbera.thirdLoginShareLibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import unnamed.QqLoginListener;
import unnamed.QqUserInfoListener;
import unnamed.QzoneShareThread;

/**
 * QQ sign-in (login, then the profile) and Qzone share.
 */
public class QQCoreManager {
	private static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";

	private static QQCoreManager instance;

	private Tencent tencent;
	private Context context;
	private ThirdAuthCallBack authCallBack;
	private IUiListener loginListener;
	private IUiListener userInfoListener;

	/**
	 * Creates the single instance on first use; synchronized so that two threads cannot each
	 * create one.
	 */
	public static synchronized QQCoreManager getInstance() {
		if (instance == null) {
			instance = new QQCoreManager();
		}
		return instance;
	}

	public static ThirdAuthCallBack getAuthCallBack(QQCoreManager manager) {
		return manager.authCallBack;
	}

	public static Context getContext(QQCoreManager manager) {
		return manager.context;
	}

	public static Tencent getTencent(QQCoreManager manager) {
		return manager.tencent;
	}

	public static IUiListener getUserInfoListener(QQCoreManager manager) {
		return manager.userInfoListener;
	}

	private void initTencent(Activity activity) {
		// Keeps the application context rather than the activity, so the stored context outlives
		// the activity.
		context = activity.getApplicationContext();
		// The client is built once, with the first context, and is reused by every later sign-in
		// and share.
		if (tencent == null) {
			tencent = Tencent.createInstance(QQ_APP_ID, context);
		}
	}

	public void qqAuth(Activity activity, ThirdAuthCallBack callBack) {
		initTencent(activity);
		authCallBack = callBack;
		loginListener = new QqLoginListener(this);
		userInfoListener = new QqUserInfoListener(this);
		// Both listeners are replaced before login, so a new sign-in drops the previous one's
		// callback.
		tencent.login(activity, "all", loginListener);
	}

	/** Hands an activity result on to the QQ sign-in in progress. */
	public void onActivityForResult(int requestCode, int resultCode, Intent data) {
		if (tencent != null) {
			// loginListener may be null here, before any qqAuth or after clearContent.
			tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
		}
	}

	public void shareToQQZone(Activity activity, ShareContentModel model) {
		initTencent(activity);
		new QzoneShareThread(this, model, activity).start();
	}

	public void clearContent() {
		authCallBack = null;
		loginListener = null;
		userInfoListener = null;
	}
}
