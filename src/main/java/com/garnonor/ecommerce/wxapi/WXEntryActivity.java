/*
 * Receives WeChat SDK results. On creation it hands its launch intent to the API held by
 * WXCoreManager. Each response is passed on to WXCoreManager and then closes this activity.
 */
package com.garnonor.ecommerce.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garbera.thirdLoginShareLibrary.WXCoreManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调, 微信专用, 请勿删除
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If WXCoreManager holds no API yet, the intent is left unhandled and the activity stays
        // open.
        if (WXCoreManager.getInstance().getIwxapi() != null) {
            WXCoreManager.getInstance().getIwxapi().handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The response is forwarded before finish so it is delivered even as the activity closes.
        WXCoreManager.getInstance().wxResponseCall(resp);
        finish();
    }
}
