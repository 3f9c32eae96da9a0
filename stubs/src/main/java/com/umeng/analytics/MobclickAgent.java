// Stand-in for the Umeng analytics SDK's MobclickAgent: page statistics are not sent anywhere; the calls do nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK: page statistics are not sent anywhere.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
