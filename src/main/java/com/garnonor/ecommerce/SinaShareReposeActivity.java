/*
 * Receives the Weibo share result, passes its error code to WBCoreManager and then closes.
 * onCreate creates and registers the share API and handles the launching intent. onNewIntent
 * handles a later intent delivered to the same instance, and each handled response ends in
 * onResponse.
 */
package com.garnonor.ecommerce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class SinaShareReposeActivity extends Activity implements IWeiboHandler.Response {

    public static final String TIP = "tip";
    public static final String SHARE_FROM = "share_from";
    public static final String MISSION = "mission";
    public static final String TOPIC = "topic";

    private IWeiboShareAPI weiboShareApi = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weiboShareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboShareApi.registerApp();
        Intent intent = getIntent();
        weiboShareApi.handleWeiboResponse(intent, this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Relies on onCreate having already created and registered weiboShareApi.
        weiboShareApi.handleWeiboResponse(intent, this);

    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        WBCoreManager.getInstance().wbShareCallback(baseResponse.errCode);
        // The activity finishes after every response, whatever its code.
        finish();
    }
}
