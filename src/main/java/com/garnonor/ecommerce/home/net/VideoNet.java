/*
 * Sends the video requests: the home video list, a video's details, likes, collects, replies,
 * reports, reply deletion and the user's collected videos. Each method fills an insertion-ordered
 * string map. Reads turn that map into a query URL with UrlBuilder and call HttpHelper.get, and
 * writes send it through HttpHelper.post. Responses reach only the CallBackListener the caller
 * passes in, and the singleton holds no state of its own.
 */
package com.garnonor.ecommerce.home.net;

import com.garbera.basecode.util.UrlBuilder;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class VideoNet {

    private static VideoNet instance;

    private VideoNet() {

    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static VideoNet getInstance() {
        if (instance == null) {
            instance = new VideoNet();
        }
        return instance;
    }

    /**
     * 获取首页视频列表
     */
    public void getVideos(CallBackListener httpCallBack, String userId, long page) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("user", userId);
        // The video list pages by a page number, while getVideoDetail and getMyCollectVideos page
        // by a last_date value instead.
        params.put("page", String.valueOf(page));

        String url = UrlBuilder.buildUrl("http://api.example:13333/video/index", params);
        HttpHelper.getInstance().get(url, params, httpCallBack);
    }

    /**
     * 获取单个视频详情
     */
    public void getVideoDetail(CallBackListener httpCallBack, String vId, String uId, long lastDate){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", vId);
        params.put("user", uId);
        params.put("last_date", String.valueOf(lastDate));

        String url = UrlBuilder.buildUrl("http://api.example:13333/video/detail", params);
        HttpHelper.getInstance().get(url, params, httpCallBack);
    }

    /**
     * 删除评论
     */
    public void delVideoReply(CallBackListener httpCallBack, String replyId, String uId, String videoId){
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The reply to delete goes under id and the video under v_id, the same split that
        // reportVideo uses.
        params.put("id", replyId);
        params.put("user", uId);
        params.put("v_id", videoId);
        String url = UrlBuilder.buildUrl("http://api.example:13333/video/delreply", params);
        HttpHelper.getInstance().post(url, params, httpCallBack);
    }

    /**
     * 点赞视频
     */
    public void likeVideo(CallBackListener httpCallBack, String userId, String videoId, int type){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", videoId);
        params.put("user", userId);
        // type is sent as its decimal string under islike; collectVideo sends its type the same
        // way under iscollect.
        params.put("islike", type+"");
        HttpHelper.getInstance().post("http://api.example:13333/video/like", params, httpCallBack);
    }

    /**
     * 收藏视频
     */
    public void collectVideo(CallBackListener httpCallBack, String userId, String videoId, int type){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", videoId);
        params.put("user", userId);
        params.put("iscollect", type+"");
        HttpHelper.getInstance().post("http://api.example:13333/video/collect", params, httpCallBack);
    }

    /**
     * 评论视频
     */
    public void replyVideo(CallBackListener httpCallBack, String userId,String videoId, String replyTo,String replyId, String content){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", videoId);
        params.put("user", userId);
        // replyid and replyto are stored as given, nulls included, since LinkedHashMap accepts
        // null values.
        params.put("replyid", replyId);
        params.put("replyto", replyTo);
        params.put("content", content);
        HttpHelper.getInstance().post("http://api.example:13333/video/reply", params, httpCallBack);
    }

    /**
     * 举报
     */
    public void reportVideo(CallBackListener httpCallBack, String userId,String videoId, String replyId, int type){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", replyId);
        params.put("v_id", videoId);
        params.put("user", userId);
        params.put("type", type+"");
        HttpHelper.getInstance().post("http://api.example:13333/video/report", params, httpCallBack);
    }

    /**
     * 收藏的视频列表
     */
    public void getMyCollectVideos(CallBackListener httpCallBack, String userId, long pageTime){
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The user id goes under id here, not under user as in the other calls.
        params.put("id", userId);
        params.put("last_date", String.valueOf(pageTime));
        String url = UrlBuilder.buildUrl("http://api.example:13333/collect/video", params);
        HttpHelper.getInstance().get(url, params, httpCallBack);
    }

}
