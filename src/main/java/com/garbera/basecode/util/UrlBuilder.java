package com.garbera.basecode.util;

import java.util.HashMap;
import java.util.Map;

/**
 * URL构造相关静态方法，参数不做转义
 *
 */
public class UrlBuilder {

    /**
     * 构造URL
     * @param baseUrl  不需要带参数的url
     * @param params   参数的键值对hashmap
     * @return  返回构造之后的url
     */
    public static String buildUrl(String baseUrl, Map<String, String> params) {
        // Keys and values are appended as given, without escaping. With an empty map only the "?"
        // is added, so "a" becomes "a?".
        String url = baseUrl + "?";
        for(Map.Entry<String, String> entry : params.entrySet()) {
            url += entry.getKey() + "=" + entry.getValue() + "&";
        }
        // Drops the trailing separator, so {k=v} gives "base?k=v".
        if(url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * 解析GET URL,获得参数的键值对HashMap
     * @param url  解析的url
     * @return    返回参数的键值对HashMap
     */
    public static HashMap<String, String> fromGetUrl(String url) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Without a "?", the first segment is stored as a key with value "".
        for(String s : url.split("&")) {
            if(s.contains("?")) {
                String[] keyAndVal = s.substring(s.indexOf("?") + 1, s.length()).split("=", 2);
                // Everything after the first "=" is kept, so "a=b=c" stores a ->
                // b=c.
                params.put(keyAndVal[0], keyAndVal.length == 1 ? "" : keyAndVal[1]);
            } else if (!s.equals("")) {
                String[] keyAndVal = s.split("=", 2);
                params.put(keyAndVal[0], keyAndVal.length == 1 ? "" : keyAndVal[1]);
            }
        }
        return params;
    }
}
