/*
 * Lazily created singleton that keeps the Context from MyApplication.getContext(); the first
 * getInstance call builds the instance and later calls reuse it.
 */
package com.garnonor.ecommerce.common.config;

import android.content.Context;

import com.garnonor.ecommerce.MyApplication;

/**
 * @ClassName:AppConfig
 * @Description:应用配置
 */
public class AppConfig {
    private static AppConfig instance;
    private Context context;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    private AppConfig() {
        context = MyApplication.getContext();
    }
}
