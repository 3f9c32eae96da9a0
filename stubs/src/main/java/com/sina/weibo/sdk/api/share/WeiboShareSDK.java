// Stand-in for the Weibo SDK's WeiboShareSDK: a share answers "sent" (errCode 0) by starting the app's activity for action ACTION_SDK_REQ_ACTIVITY (SinaShareReposeActivity), as Weibo does.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {

    private static BaseRequest lastRequest;

    /** For tests only: the last share request the app sent to Weibo. */
    public static synchronized BaseRequest lastRequestForTest() {
        return lastRequest;
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra("weibo_resp_errcode")) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra("weibo_resp_errcode", 2);
                handler.onResponse(response);
                return true;
            }

            @Override
            public boolean sendRequest(final Activity activity, BaseRequest request, AuthInfo authInfo, String token, WeiboAuthListener listener) {
                synchronized (WeiboShareSDK.class) {
                    lastRequest = request;
                }
                // Unlike the SDK, no Weibo app or page is opened: every share is answered as sent
                // (errCode 0) at once, through the app's own activity.
                final Intent intent = new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY")
                        .setPackage(activity.getPackageName()).putExtra("weibo_resp_errcode", 0);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        activity.startActivity(intent);
                    }
                });
                return true;
            }
        };
    }
}
