package com.garbera.basecode.util;

import android.content.Context;
import android.os.Build;

/**
 * Screen size, density and unit conversion.
 */
public class DeviceUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDeviceDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * getDeviceDensity(context) + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / getDeviceDensity(context) + 0.5f);
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
