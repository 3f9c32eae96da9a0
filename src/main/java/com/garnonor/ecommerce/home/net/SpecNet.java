/*
 * Wraps the special-topic API: the topic list and detail, collecting a topic, likes, collects,
 * replies, reports and reply deletion on a topic's dynamics, and the user's collected topics.
 * Reads build a query URL with UrlBuilder and go through HttpHelper.get, while most writes post
 * the parameter map to a fixed endpoint through HttpHelper.post. Each result goes only to the
 * CallBackListener passed in, and the lazily created singleton keeps no state between calls.
 */
package com.garnonor.ecommerce.home.net;

import com.garbera.basecode.util.UrlBuilder;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class SpecNet {

    private static SpecNet instance;

    private SpecNet() {

    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static SpecNet getInstance() {
        if (instance == null) {
            instance = new SpecNet();
        }
        return instance;
    }


    /**
     * 专题列表
     */
    public void getSpecials(CallBackListener httpCallBack, int page) {
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("page", String.valueOf(page));

        String url = UrlBuilder.buildUrl("http://api.example:13333/special/index", params);
        HttpHelper.getInstance().get(url, params, httpCallBack);
    }

    /**
     * 专题详情
     */
    public void getSpecialDetail(CallBackListener httpCallBack, String userId, String specialId,int page){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", specialId);
        params.put("user", userId);
        params.put("page", String.valueOf(page));
        String url = UrlBuilder.buildUrl("http://api.example:13333/special/detail", params);
        HttpHelper.getInstance().get(url, params, httpCallBack);
    }

    /**
     * 收藏专题
     */
    public void collectSpecial(CallBackListener httpCallBack, String userId, String specialId, int collect){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", specialId);
        params.put("user", userId);
        // The int flag is sent as its decimal string, so 1 becomes "1"; what each value means is
        // left to the server.
        params.put("iscollect", collect+"");
        HttpHelper.getInstance().post("http://api.example:13333/special/collectspecial", params, httpCallBack);
    }


    /**
     * 专题动态详情
     */
    public void getSpecialDynamic(CallBackListener httpCallBack, String dynamicId, String userId,long lastDate){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", dynamicId);
        params.put("user", userId);
        // Dynamic details are paged by the caller's last_date value, not by a page number.
        params.put("last_date", String.valueOf(lastDate));
        String url = UrlBuilder.buildUrl("http://api.example:13333/special/dynamicinfo", params);
        HttpHelper.getInstance().get(url, params, httpCallBack);
    }

    /**
     * 动态点赞
     */
    public void likeDynamic(CallBackListener httpCallBack, String userId, String dynamicId, int like) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", dynamicId);
        params.put("user", userId);
        params.put("islike", like+"");
        HttpHelper.getInstance().post("http://api.example:13333/special/likedynamic", params, httpCallBack);
    }

    /**
     * 动态收藏
     */
    public void collectDynamic(CallBackListener httpCallBack, String userId, String dynamicId, int collect){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", dynamicId);
        params.put("user", userId);
        params.put("iscollect", collect+"");
        HttpHelper.getInstance().post("http://api.example:13333/special/collectdynamic", params, httpCallBack);
    }

    /**
     * 回复
     */
    public void replyDynamic(CallBackListener httpCallBack, String userId, String dynamicId, String replyTo,String replyId, String content){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", dynamicId);
        params.put("user", userId);
        // LinkedHashMap accepts null values, so a null replyId or replyTo is stored as given and
        // handled by HttpHelper rather than here.
        params.put("replyid", replyId);
        params.put("replyto", replyTo);
        params.put("content", content);
        HttpHelper.getInstance().post("http://api.example:13333/special/replydynamic", params, httpCallBack);
    }

    /**
     * 举报
     */
    public void reportDynamic(CallBackListener httpCallBack, String userId,String dynamicId, String replyId, int type){
        Map<String, String> params = new LinkedHashMap<String, String>();
        // Here the dynamic goes under dt_id and the reply under id, unlike the other calls, where
        // id holds the dynamic itself.
        params.put("dt_id", dynamicId);
        params.put("id", replyId);
        params.put("user", userId);
        params.put("type", type+"");
        HttpHelper.getInstance().post("http://api.example:13333/special/reportdynamic", params, httpCallBack);
    }

    /**
     * 我的专辑
     */
    public void getMyCollectSpecs(CallBackListener httpCallBack, String userId,  long lastdate){
        Map<String, String> params = new LinkedHashMap<String, String>();
        // For the collected-topics list the user goes under id instead of user, and paging is by
        // last_date.
        params.put("id", userId);
        params.put("last_date", String.valueOf(lastdate));
        String url = UrlBuilder.buildUrl("http://api.example:13333/collect/special", params);
        HttpHelper.getInstance().get(url, params, httpCallBack);
    }

    /**
     * 删除回复
     */
    public void delDTReply(CallBackListener httpCallBack,  String id, String uid, String dtId){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", id);
        params.put("user", uid);
        params.put("dt_id", dtId);
        // Unlike the other writes, this builds a query URL from the parameters and also posts the
        // same map.
        String url = UrlBuilder.buildUrl("http://api.example:13333/special/deldynamicreply", params);
        HttpHelper.getInstance().post(url, params, httpCallBack);
    }

}
