/*
 * Wraps the community endpoints of one backend behind a lazily created singleton. Each method
 * packs its arguments into an insertion-ordered string map. Reads rebuild the URL with
 * UrlBuilder.buildUrl from that map and call HttpHelper.get, while posts call HttpHelper.post on
 * the bare URL. No request state is kept between calls, and the caller's CallBackListener alone
 * receives the outcome.
 */
package com.garnonor.ecommerce.community.net;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.UrlBuilder;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommuNet {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static CommuNet instance;

    private CommuNet() {
    }

    public static CommuNet getInstance() {

        if (instance == null) {
            instance = new CommuNet();
        }
        return instance;
    }

    /**
     * 获取动态
     *
     * @param page     页数
     */
    public void getDiscovers(CallBackListener listener, String user, long page) {
        // LinkedHashMap keeps insertion order, so user always precedes page in whatever UrlBuilder
        // derives from the map.
        Map<String, String> params = new LinkedHashMap<String, String>();

        params.put("user", user);
        // The long page is sent as decimal text, e.g. page 2 becomes "2".
        params.put("page", String.valueOf(page));

        String url = "http://api.shop.example:13333/community/index";
        url = UrlBuilder.buildUrl(url, params);
        HttpHelper.getInstance().get(url, params, listener);
    }

    /**
     * 获取最新动态
     */
    public void getLasts(CallBackListener listener, String user, long lastDate) {
        Map<String, String> params = new LinkedHashMap<String, String>();

        params.put("user", user);
        params.put("last_date", String.valueOf(lastDate));

        String url = "http://api.shop.example:13333/community/lasts";
        url = UrlBuilder.buildUrl(url, params);
        HttpHelper.getInstance().get(url, params, listener);
    }
    
    /**
     * Each argument is stored under a fixed server key, e.g. image under "pic" and pLabel under
     * "p_label". The map then goes to post without URL building.
     */
    public void Post(CallBackListener listener, String user_id, String content, String labels, String products, String image, String pLabel){
    	Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("user_id", user_id);
        params.put("content", content);
        params.put("labels", labels);
        params.put("products", products);
        params.put("pic", image);
        params.put("p_label", pLabel);
        
        String url = "http://api.shop.example:13333/community/add";
        HttpHelper.getInstance().post(url, params, listener);
    }

    /**
     * Sends the caller's JSON object unchanged, so the caller must supply the server's key names
     * itself.
     */
    public void Post(CallBackListener listener, JSONObject params){
        String url = "http://api.shop.example:13333/community/add";
        HttpHelper.getInstance().post(url, params, listener);
    }

    public void getMyCollectPosts(CallBackListener listener, String id, long lastDate) {
        Map<String, String> params = new LinkedHashMap<String, String>();

        params.put("id", id);
        params.put("last_date", String.valueOf(lastDate));

        String url = "http://api.shop.example:13333/collect/dynamic";
        url = UrlBuilder.buildUrl(url, params);
        HttpHelper.getInstance().get(url, params, listener);
    }
}
