/*
 * Holds one WeChat API object and the callbacks of the current sign-in or share. sendAuthReq and
 * the share methods create and register the API on first use and store a callback; WeChat's answer
 * then arrives in wxResponseCall. A successful sign-in answer starts an HTTP GET on a worker
 * thread that trades the code for a token, and its callback classes use the static helpers to
 * request the profile or report failure. Results delivered here clear both callbacks, so only one
 * answer is passed on per request.
 */
package com.garbera.thirdLoginShareLibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import unnamed.HttpGetThread;
import unnamed.WxAccessTokenCallback;
import unnamed.WxShareThread;
import unnamed.WxUserInfoCallback;

/**
 * WeChat sign-in and share. WeChat answers through wxapi.WXEntryActivity, which hands the answer
 * to wxResponseCall. Sign-in then trades the code for a token and the profile on WeChat's web API.
 */
public class WXCoreManager {
	private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
	private static final String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
	private static final String WX_API = "https://api.weixin.qq.com/sns/";

	private static WXCoreManager instance;

	private IWXAPI iwxapi;
	private Context context;
	private ThirdAuthCallBack authCallBack;
	private ThirdShareCallBack shareCallBack;

	public static synchronized WXCoreManager getInstance() {
		if (instance == null) {
			instance = new WXCoreManager();
		}
		return instance;
	}

	public static ThirdAuthCallBack getAuthCallBack(WXCoreManager manager) {
		return manager.authCallBack;
	}

	public static Context getContext(WXCoreManager manager) {
		return manager.context;
	}

	/**
	 * Static access to the shared instance's API object; it stays null until a sign-in or share
	 * has set it up.
	 */
	public static IWXAPI getWxApi() {
		return getInstance().iwxapi;
	}

	public IWXAPI getIwxapi() {
		return iwxapi;
	}

	private void initApi(Activity activity) {
		context = activity.getApplicationContext();
		if (iwxapi == null) {
			iwxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID);
			// Registration happens only when the API object is first created, not on every call.
			iwxapi.registerApp(WX_APP_ID);
		}
	}

	public void sendAuthReq(Activity activity, ThirdAuthCallBack callBack) {
		initApi(activity);
		authCallBack = callBack;
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// WeChat returns the state value with its answer.
		req.state = "third_login";
		iwxapi.sendReq(req);
	}

	/** 分享给微信好友 */
	public void sharetToWeiXin(Activity activity, ShareContentModel model) {
		// The int picks the target for WxShareThread: 2 for a friend chat here, 3 for Moments
		// below.
		share(activity, 2, model);
	}

	/** 分享到朋友圈 */
	public void sharetToWechartMonents(Activity activity, ShareContentModel model) {
		share(activity, 3, model);
	}

	private void share(Activity activity, int shareType, ShareContentModel model) {
		initApi(activity);
		// A new share replaces any callback still pending from an earlier request.
		shareCallBack = model.getShareCallBack();
		new WxShareThread(this, shareType, model).start();
	}

	/**
	 * WeChat's answer: errCode 0 ok, -2 cancelled, anything else failed.
	 */
	public void wxResponseCall(BaseResp resp) {
		// Sign-in answers are told apart from share answers by type; anything that is not a
		// SendAuth.Resp is handled as a share result.
		if (resp instanceof SendAuth.Resp) {
			if (resp.errCode == 0) {
				// Success does not finish sign-in here; the callback stays set until the token and
				// profile requests report back.
				new HttpGetThread(WX_API + "oauth2/access_token?appid=" + WX_APP_ID + "&secret=" + WX_APP_SECRET
						+ "&code=" + ((SendAuth.Resp) resp).code + "&grant_type=authorization_code", new WxAccessTokenCallback(this)).start();
			} else if (resp.errCode == -2) {
				// -2 means the user cancelled; with no callback pending, the answer is dropped.
				if (authCallBack != null) {
					authCallBack.onCancel("weixin", ThirdUtil.getString(context, R.string.auth_cancel));
					clearContent();
				}
			} else {
				notifyAuthFail(this, ThirdUtil.getString(context, R.string.third_authFail));
			}
		} else if (shareCallBack != null) {
			if (resp.errCode == 0) {
				shareCallBack.onComplete("weixin", ThirdUtil.getString(context, R.string.third_share_success), null);
			} else if (resp.errCode == -2) {
				shareCallBack.onCancel("weixin", ThirdUtil.getString(context, R.string.third_share_cancel));
			} else {
				shareCallBack.onError("weixin", ThirdUtil.getString(context, R.string.third_share_fail));
			}
			clearContent();
		}
	}

	/**
	 * Reports the error once and then clears, so a later failure from the same flow reaches no
	 * one.
	 */
	public static void notifyAuthFail(WXCoreManager manager, String message) {
		if (manager.authCallBack != null) {
			manager.authCallBack.onError("weixin", message);
			manager.clearContent();
		}
	}

	public static void requestUserInfo(WXCoreManager manager, String accessToken, String openId) {
		new HttpGetThread(WX_API + "userinfo?access_token=" + accessToken + "&openid=" + openId, new WxUserInfoCallback(manager)).start();
	}

	/** Scales to the given width into a new bitmap; the one passed in is left as it is. */
	public static Bitmap scaleBitmap(WXCoreManager manager, Bitmap bitmap, int width) {
		// Keeps the aspect ratio with integer math: 400x300 scaled to width 120 gives 300*120/400
		// = 90. The max with 1 stops a very wide image from reaching a height of 0.
		int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		// createScaledBitmap can return the same object when the size is unchanged, so a copy
		// keeps the result separate from the input.
		return scaled == bitmap ? bitmap.copy(bitmap.getConfig(), false) : scaled;
	}

	public static byte[] bitmapToBytes(WXCoreManager manager, Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG at quality 85; any alpha channel is lost in the output.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		return out.toByteArray();
	}

	public void clearContent() {
		authCallBack = null;
		shareCallBack = null;
	}
}
