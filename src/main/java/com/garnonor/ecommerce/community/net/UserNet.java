/*
 * Carries user-relationship and user-profile requests through a lazily created singleton. The
 * follow toggle is a POST on the bare URL. The three reads build an ordered map, derive the URL
 * with UrlBuilder.buildUrl and call HttpHelper.get. The caller's listener is the only place any
 * response arrives.
 */
package com.garnonor.ecommerce.community.net;

import com.garbera.basecode.util.UrlBuilder;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserNet {

    private static UserNet instance;

    private UserNet() {
    }

    public static UserNet getInstance() {

        if (instance == null) {
            instance = new UserNet();
        }
        return instance;
    }

    /**
     * 关注/取消关注
     * @param user 自己用户id
     * @param careId 关注的用户id
     */
    public void care(CallBackListener listener, String user,
                     String careId, int isCare) {

        // careId goes under the plural key "userids", and isCare is sent as decimal text, e.g. 1
        // becomes "1"; the meaning of each value is left to the server.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("user", user);
        params.put("userids", careId);
        params.put("iscare", String.valueOf(isCare));

        String url = "http://api.shop.example:13333/my/careusers";

        // The post goes to the URL as written, without UrlBuilder, unlike the reads below.
        HttpHelper.getInstance().post(url, params, listener);
    }

    /**
     * 获取用户首页信息
     */
    public void getUserIndex(CallBackListener listener, String id,
                             String user, long lastDate) {
        Map<String, String> params = new LinkedHashMap<String, String>();

        // Both id and user are sent, plus lastDate as decimal text; getUserLikes sends the
        // identical set to another path.
        params.put("id", id);
        params.put("user", user);
        params.put("last_date", String.valueOf(lastDate));

        String url = "http://api.shop.example:13333/home/otheruser";
        url = UrlBuilder.buildUrl(url, params);
        HttpHelper.getInstance().get(url, params, listener);
    }

    /**
     * 获取喜欢作品
     */
    public void getUserLikes(CallBackListener listener, String id,
                             String user, long lastDate) {
        Map<String, String> params = new LinkedHashMap<String, String>();

        params.put("id", id);
        params.put("user", user);
        params.put("last_date", String.valueOf(lastDate));

        String url = "http://api.shop.example:13333/home/otheruserlike";
        url = UrlBuilder.buildUrl(url, params);

        HttpHelper.getInstance().get(url, params, listener);
    }

    public void getRecmdUsers(CallBackListener listener, String user, int page) {
        Map<String, String> params = new LinkedHashMap<String, String>();

        params.put("user", user);
        // page is an int here, unlike the long page in CommuNet.getDiscovers, and is likewise sent
        // as decimal text.
        params.put("page", String.valueOf(page));

        String url = "http://api.shop.example:13333/my/pushusers";
        url = UrlBuilder.buildUrl(url, params);
        HttpHelper.getInstance().get(url, params, listener);
    }

}
