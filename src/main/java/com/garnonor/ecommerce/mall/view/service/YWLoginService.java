/*
 * Logs the current user into the YWIMKit instant-messaging service on the IntentService worker
 * thread. Each intent sets whether a LoginEvent should be posted, then uses the IM uid and
 * password stored in UserConfig's UserEntity. When no uid is stored, it first asks CosmeticsNet
 * for the service user info and hands the reply to YwAccountCallBack. The static login and
 * isPostRequested methods let YwAccountCallBack and YwLoginCallBack reach the private loginIm and
 * the postRequested flag of this instance.
 */
package com.garnonor.ecommerce.mall.view.service;

import android.app.IntentService;
import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.garbera.basecode.util.LogUtils;
import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import de.greenrobot.event.EventBus;

import unnamed.YwAccountCallBack;
import unnamed.YwLoginCallBack;

public class YWLoginService extends IntentService {

    /**
     * Overwritten by every handled intent and false when the intent has no "post" extra, so it
     * reflects only the intent being handled.
     */
    private boolean postRequested = false;

    // Used by the callbacks to start the IM login
    public static void login(YWLoginService service, String ywUid, String ywPassword) {
        service.loginIm(ywUid, ywPassword);
    }

    // Used by the callbacks to check whether a login event should be posted
    public static boolean isPostRequested(YWLoginService service) {
        return service.postRequested;
    }

    public YWLoginService() {
        super("com.garnonor.ecommerce.ywlogin");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        postRequested = intent.getBooleanExtra("post", false);
        UserEntity entity = UserConfig.getInstance().getUserEntity();
        String ywUid = entity.getYw_uid();
        String ywPassword = entity.getYw_password();
        if (!StringUtils.isEmpty(ywUid)) {
            loginIm(ywUid, ywPassword);
        } else {
            // YwAccountCallBack gets this service so it can reach login and isPostRequested once
            // the account info arrives.
            CosmeticsNet.getInstance().getServiceUserInfo(new YwAccountCallBack(this));
        }

    }

    private void loginIm(String yw_uid, String yw_password) {
        // When MyApplication already reports an IM login, no second login is made and
        // LoginEvent(2) is posted only if the intent asked for it.
        if (MyApplication.isIMLogin) {
            LogUtils.e("客服已登录,直接返回");
            if (postRequested) {
                EventBus.getDefault().post(new LoginEvent(2));
            }
        } else {
            YWIMKit mIMKit = MyApplication.mIMKit;
            YWLoginParam loginParam = YWLoginParam.createLoginParam(yw_uid,yw_password);
            // The login outcome is delivered to YwLoginCallBack, which also gets this service.
            mIMKit.getLoginService().login(loginParam, new YwLoginCallBack(YWLoginService.this));
        }
    }

}
