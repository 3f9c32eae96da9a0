// Stand-in for the QQ SDK's Tencent: sign-in answers that the user cancelled unless a test authorises a test account; a Qzone share answers sent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static String[] nextAccount;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** For tests only: the next sign-in authorises this account; its profile answers nickname and avatar. */
    public static synchronized void authoriseNextForTest(String openId, String nickname, String avatarUrl) {
        nextAccount = new String[]{openId, nickname, avatarUrl};
    }

    private static synchronized String[] takeAccount() {
        String[] account = nextAccount;
        nextAccount = null;
        return account;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String[] account = takeAccount();
        post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onCancel();
                    return;
                }
                QQToken.addProfile(account[0], account[1], account[2]);
                try {
                    listener.onComplete(new JSONObject().put("ret", 0).put("openid", account[0])
                            .put("access_token", "token-" + account[0]).put("expires_in", "7776000"));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
        return 0;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQzone(Activity activity, Bundle params, final IUiListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject());
            }
        });
    }

    /** No QQ screen is opened by the stand-in, so no activity result belongs to it. */
    public boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
