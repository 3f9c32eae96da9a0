// Stand-in for the Weibo SDK's SsoHandler: authorisation answers that the user cancelled unless a test authorises a test account.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private static Bundle nextAccount;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** For tests only: the next authorisation answers this account (uid, user name, avatar URL). */
    public static synchronized void authoriseNextForTest(String uid, String userName, String userIcon) {
        nextAccount = new Bundle();
        nextAccount.putString("uid", uid);
        nextAccount.putString("access_token", "token-" + uid);
        nextAccount.putString("expires_in", "157679999");
        nextAccount.putString("userName", userName);
        nextAccount.putString("com.sina.weibo.intent.extra.USER_ICON", userIcon);
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values;
        synchronized (SsoHandler.class) {
            values = nextAccount;
            nextAccount = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (values == null) {
                    listener.onCancel();
                } else {
                    listener.onComplete(values);
                }
            }
        });
    }

    /** No Weibo screen is opened by the stand-in, so no activity result belongs to it. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
