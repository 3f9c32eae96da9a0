// Stand-in for the WeChat SDK's WXAPIFactory: WeChat answers as the user would, sign-in cancelled (-2), pay not paid (-2), share sent (0), by starting the app's wxapi.WXEntryActivity / WXPayEntryActivity as the real app does.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    private static String nextAuthCode;
    private static int nextPayErrCode = -2;
    private static BaseReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext());
    }

    /** For tests only: the next sign-in is authorised and answers with this code. */
    public static synchronized void authoriseNextForTest(String code) {
        nextAuthCode = code;
    }

    /** For tests only: the errCode the next WeChat Pay answers with (0 = paid). */
    public static synchronized void setNextPayResultForTest(int errCode) {
        nextPayErrCode = errCode;
    }

    /** For tests only: the last request the app sent to WeChat. */
    public static synchronized BaseReq lastRequestForTest() {
        return lastReq;
    }

    private static synchronized BaseResp answer(BaseReq req) {
        lastReq = req;
        BaseResp resp;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = nextAuthCode;
            auth.errCode = nextAuthCode != null ? 0 : -2;
            nextAuthCode = null;
            resp = auth;
        } else if (req instanceof PayReq) {
            resp = new PayResp();
            resp.errCode = nextPayErrCode;
            nextPayErrCode = -2;
        } else {
            resp = new SendMessageToWX.Resp();
        }
        resp.transaction = req.transaction;
        return resp;
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public void unregisterApp() {
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true here, whereas the SDK reports whether WeChat is actually installed on
            // the device.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // No WeChat app is contacted: the answer is made up at once from the test settings and
            // sent straight to the app's own entry activity.
            BaseResp resp = answer(req);
            String pkg = context.getPackageName();
            final Intent intent = new Intent().setClassName(pkg, pkg + (resp.getType() == 5 ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("wx_resp_type", resp.getType());
            intent.putExtra("wx_resp_errcode", resp.errCode);
            intent.putExtra("wx_resp_transaction", resp.transaction);
            if (resp instanceof SendAuth.Resp) {
                intent.putExtra("wx_resp_code", ((SendAuth.Resp) resp).code);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("wx_resp_type")) {
                return false;
            }
            BaseResp resp;
            switch (intent.getIntExtra("wx_resp_type", 0)) {
                case 1:
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra("wx_resp_code");
                    resp = auth;
                    break;
                case 5:
                    resp = new PayResp();
                    break;
                default:
                    resp = new SendMessageToWX.Resp();
                    break;
            }
            resp.errCode = intent.getIntExtra("wx_resp_errcode", -1);
            resp.transaction = intent.getStringExtra("wx_resp_transaction");
            handler.onResp(resp);
            return true;
        }
    }
}
