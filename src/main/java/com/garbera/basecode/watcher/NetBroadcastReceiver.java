package com.garbera.basecode.watcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Tells every registered screen that connectivity changed (declared in the manifest for
 * CONNECTIVITY_CHANGE).
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    public static ArrayList<NetEventHandler> mListeners = new ArrayList<NetEventHandler>();

    @Override
    public void onReceive(Context context, Intent intent) {
        for (NetEventHandler handler : new ArrayList<NetEventHandler>(mListeners)) {
            handler.onNetChange();
        }
    }
}
