package com.garbera.basecode.util;

import android.util.Log;

/**
 * Logcat with a default tag for the one-argument forms.
 */
public class LogUtils {
    private static final String TAG = "garbera";

    public static void v(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }

    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }

    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
