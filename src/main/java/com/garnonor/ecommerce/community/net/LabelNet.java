/*
 * Issues the label queries of the community backend through a lazily created singleton. Every
 * method here is a read: it fills an ordered parameter map, passes it to UrlBuilder.buildUrl, and
 * then hands both the URL and the map to HttpHelper.get along with the caller's listener.
 */
package com.garnonor.ecommerce.community.net;

import com.garbera.basecode.util.UrlBuilder;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class LabelNet {
    private static LabelNet instance;

    private LabelNet() {
    }

    public static LabelNet getInstance() {

        if (instance == null) {
            instance = new LabelNet();
        }
        return instance;
    }

    /**
     * 获取热门标签
     */
    public void getHotLabels(CallBackListener listener) {
        // No parameters are added, so the hot list is requested with an empty map.
        Map<String, String> params = new LinkedHashMap<String, String>();

        String url = "http://api.shop.example:13333/label/index";
        url = UrlBuilder.buildUrl(url, params);
        HttpHelper.getInstance().get(url, params, listener);
    }

    /**
     * 搜索标签/根据标签
     * @param label 标签名
     */
    public void searchLabel(CallBackListener listener, String label, String type) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // label and type are forwarded exactly as given, with no null or empty checks here.
        params.put("label", label);
        params.put("type", type);

        String url = "http://api.shop.example:13333/label/search";
        url = UrlBuilder.buildUrl(url, params);
        HttpHelper.getInstance().get(url, params, listener);
    }

    /**
     * 标签详情
     */
    public void getLabelDetail(CallBackListener listener, String label, long lastDate) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("label", label);
        // lastDate+"" yields the same decimal text as String.valueOf, e.g. 0 becomes "0".
        params.put("last_date", lastDate+"");

        String url = "http://api.shop.example:13333/label/dynamics";
        url = UrlBuilder.buildUrl(url, params);
        HttpHelper.getInstance().get(url, params, listener);
    }

    /**
     * Sends the same parameters as getLabelDetail, but to a different path under the label
     * endpoints.
     */
    public void getLabelRecmd(CallBackListener listener, String label, long lastDate) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("label", label);
        params.put("last_date", lastDate+"");

        String url = "http://api.shop.example:13333/label/pushdynamics";
        url = UrlBuilder.buildUrl(url, params);
        HttpHelper.getInstance().get(url, params, listener);
    }
}
