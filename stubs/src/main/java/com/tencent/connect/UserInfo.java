// Stand-in for the QQ SDK's UserInfo: answers the signed-in test account's profile (nickname, figureurl_qq_2), else an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        // The profile comes from the test accounts kept in QQToken; no request goes to QQ's
        // servers, unlike the SDK's getUserInfo.
        final String[] profile = token.getProfile();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (profile == null) {
                    listener.onError(new UiError(100030, "not signed in", null));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject().put("ret", 0).put("nickname", profile[0]).put("figureurl_qq_2", profile[1]));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
