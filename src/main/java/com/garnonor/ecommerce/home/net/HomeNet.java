/*
 * Builds and sends the home screen's two list requests. Each method packs its arguments into an
 * insertion-ordered string map and turns it into a query URL with UrlBuilder. It then hands the
 * URL, the map and the caller's CallBackListener to the shared HttpHelper, so results come back
 * only through that listener.
 */
package com.garnonor.ecommerce.home.net;

import com.garbera.basecode.util.UrlBuilder;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 首页请求接口
 */
public class HomeNet {
    private static HomeNet instance;

    private HomeNet() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HomeNet getInstance() {
        if (instance == null) {
            instance = new HomeNet();
        }
        return instance;
    }

    /**
     * 推荐页动态列表
     */
    public void getRecmds(CallBackListener httpCallBack, String userId, long page) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("user", userId);
        params.put("page", String.valueOf(page));
        String url = UrlBuilder.buildUrl("http://api.example:13333/home/index", params);
        HttpHelper.getInstance().get(url, params, httpCallBack);
    }

    /**
     * 关注列表
     */
    public void getFocus(CallBackListener httpCallBack, String userId, long pageTime) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("user", userId);
        // Unlike getRecmds, the follow list is paged by the time value passed in rather than by a
        // page number.
        params.put("last_date", String.valueOf(pageTime));
        String url = UrlBuilder.buildUrl("http://api.example:13333/home/careindex", params);
        HttpHelper.getInstance().get(url, params, httpCallBack);
    }

}
