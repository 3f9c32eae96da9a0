// Stand-in for the Alibaba IM SDK's YWIMKit: login and logout answer success through the callback; chat intents open the stand-in chat screen.
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.kit.chat.ChattingActivity;

public class YWIMKit {

    private final Context context;
    private final YWIMCore core = new YWIMCore();
    private final LoginService loginService = new LoginService();

    YWIMKit(Context context) {
        this.context = context;
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public LoginService getLoginService() {
        return loginService;
    }

    public Intent getChattingActivityIntent(EServiceContact contact) {
        return new Intent(context, ChattingActivity.class).putExtra(ChattingActivity.EXTRA_CONTACT, contact.getUserId());
    }

    public static class LoginService {

        /**
         * Ignores the param and contacts no server: success is always posted to the main looper,
         * so it arrives after login returns, and onError is never called.
         */
        public void login(YWLoginParam param, IWxCallback callback) {
            answer(callback);
        }

        public void logout(IWxCallback callback) {
            answer(callback);
        }

        private static void answer(final IWxCallback callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }
}
