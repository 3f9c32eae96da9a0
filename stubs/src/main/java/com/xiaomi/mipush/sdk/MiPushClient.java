// Stand-in for the MiPush SDK's MiPushClient: registration and aliases are kept here; messages a test pushes are delivered to the app's receiver as broadcasts, as the push service does.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class MiPushClient {

    private static boolean registered;
    private static final Set<String> aliases = new HashSet<String>();

    public static void registerPush(Context context, String appId, String appKey) {
        synchronized (aliases) {
            registered = true;
        }
        send(context, "com.xiaomi.mipush.RECEIVE_MESSAGE", "command", new MiPushCommandMessage("register", appId));
    }

    public static void setAlias(Context context, String alias, String category) {
        synchronized (aliases) {
            aliases.add(alias);
        }
        send(context, "com.xiaomi.mipush.RECEIVE_MESSAGE", "command", new MiPushCommandMessage("set-alias", alias));
    }

    public static void unsetAlias(Context context, String alias, String category) {
        synchronized (aliases) {
            aliases.remove(alias);
        }
        send(context, "com.xiaomi.mipush.RECEIVE_MESSAGE", "command", new MiPushCommandMessage("unset-alias", alias));
    }

    /**
     * For tests only: the push service sends a message to the alias (null: to this device). It
     * arrives only after registerPush, and only while the alias is set. A notification arrives as
     * "arrived"; passThrough delivers it silently to the app.
     */
    public static boolean deliverMessageForTest(Context context, String alias, String content, boolean passThrough) {
        return deliver(context, alias, content, passThrough ? "pass_through" : "arrived");
    }

    /** For tests only: the user taps a delivered notification. */
    public static boolean clickNotificationForTest(Context context, String alias, String content) {
        return deliver(context, alias, content, "clicked");
    }

    private static boolean deliver(Context context, String alias, String content, String kind) {
        synchronized (aliases) {
            if (!registered || (alias != null && !aliases.contains(alias))) {
                return false;
            }
        }
        send(context, "arrived".equals(kind) ? "com.xiaomi.mipush.MESSAGE_ARRIVED" : "com.xiaomi.mipush.RECEIVE_MESSAGE",
                kind, new MiPushMessage(content, alias));
        return true;
    }

    private static void send(Context context, String action, String kind, Serializable message) {
        Logger.log("mipush " + kind + ": " + action);
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_KIND, kind).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
    }
}
