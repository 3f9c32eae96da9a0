package com.garnonor.ecommerce.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.MyApplication;

public class SharedPreferencesUtil {

    public static String getString(String key) {
        return getString(key, "", "sp_garbera_default");
    }

    public static String getString(String key, String defaultValue) {
        return getString(key, defaultValue, "sp_garbera_default");
    }

    public static String getString(String key, String defaultValue, String spName) {
        if (StringUtils.isEmpty(spName)) {
            spName = "sp_garbera_default";
        }

        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        String value = sp.getString(key, defaultValue);
        return value;
    }

    public static void setString(String key, String value) {
        setString(key, value, "sp_garbera_default");
    }

    public static void setString(String key, String value, String spName) {
        if (StringUtils.isEmpty(spName)) {
            spName = "sp_garbera_default";
        }

        Editor editor = MyApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, String spName, boolean defaultValue) {
        if (StringUtils.isEmpty(spName)) {
            spName = "sp_garbera_default";
        }

        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        boolean value = sp.getBoolean(key, defaultValue);
        return value;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, "sp_garbera_default", false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(key, "sp_garbera_default", defaultValue);
    }

    public static void setBoolean(String key, Boolean value) {
        setBoolean(key, value, "sp_garbera_default");
    }

    public static void setBoolean(String key, Boolean value, String spName) {
        if (StringUtils.isEmpty(spName)) {
            spName = "sp_garbera_default";
        }

        Editor editor = MyApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static int getInteger(String key, int defaultValue) {
        return getInteger(key, defaultValue, "sp_garbera_default");
    }

    public static int getInteger(String key) {
        return getInteger(key, 0, "sp_garbera_default");
    }

    public static int getInteger(String key, int defaultValue, String spName) {
        if (StringUtils.isEmpty(spName)) {
            spName = "sp_garbera_default";
        }
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static void setInteger(String key, Integer value) {
        setInteger(key, value, "sp_garbera_default");
    }

    public static void setInteger(String key, Integer value, String spName) {
        if (StringUtils.isEmpty(spName)) {
            spName = "sp_garbera_default";
        }
        Editor editor = MyApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setLong(String key, Long value) {
        setLong(key, value, "sp_garbera_default");
    }

    public static void setLong(String key, Long value, String spName) {
        if (StringUtils.isEmpty(spName)) {
            spName = "sp_garbera_default";
        }

        Editor editor = MyApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }


    public static Long getLong(String key, long defaultVaule, String spName) {
        if (StringUtils.isEmpty(spName)) {
            spName = "sp_garbera_default";
        }

        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        long value = sp.getLong(key, defaultVaule);

        return value;
    }


    public static Long getLong(String key) {
        return getLong(key, 0L, "sp_garbera_default");
    }

    public static Long getLong(String key, long defaultValue) {
        return getLong(key, defaultValue, "sp_garbera_default");
    }

}
