package com.garnonor.ecommerce.common.service;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

import unnamed.AppUpdateListener;
import unnamed.UpdateDialogButtonListener;

public class AppUpdate {
    public void updateApp(Context context, final boolean isClick) {
        UmengUpdateAgent.setUpdateListener(new AppUpdateListener(this, context, isClick));
        UmengUpdateAgent.update(context);
    }

    public static void init(Context context) {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setDialogListener(new UpdateDialogButtonListener(context));
    }
}
