package com.garnonor.ecommerce.common.message;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.me.net.MeNet;
import com.garnonor.ecommerce.me.view.activity.MessageActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import unnamed.ParseCallBack;

public class MipushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        //透传
        getLastMessage(context);
    }

    @Override
    public void onNotificationMessageArrived(Context context,
                                             MiPushMessage message) {
        getLastMessage(context);
    }

    @Override
    public void onNotificationMessageClicked(Context context,
                                             MiPushMessage message) {
        Intent i = new Intent(context, MessageActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        System.out.println("onCommandResult~~~~~~~~");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments
                .get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments
                .get(1) : null);
        Log.e(MipushReceiver.class.getSimpleName(), command);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        }
    }

    public void getLastMessage(Context context) {
        final long lastTime = SharedPreferencesUtil.getLong("PREF_LAST_GET_MES_TIME");
        MeNet.getInstance().getUserMessage(new ParseCallBack(this, lastTime), lastTime);
    }
}
