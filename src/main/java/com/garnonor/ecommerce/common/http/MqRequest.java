/*
 * Volley JSON request whose reply is parsed with fastjson into a JSONObject. Its two constructors
 * differ in how the body is given, a string map or a JSONObject, and in when the ticket header is
 * added. Both fill one header map with the user id, the ticket and fixed client headers, set their
 * own retry policy, and take the first non-null tag. The ticket is the user token followed by the
 * parameters as sorted key-value text, hashed by MD5Util.getMD5Str and lower-cased. parserToMap is
 * a standalone helper that turns a JSON string into nested maps.
 */
package com.garnonor.ecommerce.common.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.garbera.basecode.util.MD5Util;
import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.config.UserConfig;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import unnamed.MapKeyComparator;

public class MqRequest extends JsonRequest<JSONObject> {

    /**
     * Initial policy values are a 10 000 ms timeout, 3 retries and a backoff multiplier of 1.0;
     * HttpHelper replaces this policy after construction.
     */
    private final int timeout = 10000;
    private final int maxRetries = 3;
    private final float backoffMultiplier = 1.0f;
    private final String userAgent = "GarbeRa Android";
    /**
     * Built once in the constructor, and returned by both getHeaders and getParams.
     */
    private final Map<String, String> headers;

    public MqRequest(int method, String url, Map<String, String> params,
                     Response.Listener<JSONObject> listener,
                     Response.ErrorListener errorListener, boolean isToken, Object... tag) {
        // The body is the map serialized by fastjson, and false is passed as toJSONString's
        // pretty-format flag.
        super(method, url, JSON.toJSONString(params, false), listener,
                errorListener);
        setRetryPolicy(new DefaultRetryPolicy(timeout, maxRetries,
                backoffMultiplier));
        headers = new HashMap<String, String>();
        String token = "";
        if (isToken) {
            headers.put("Authorization", "bearer " + token);
        }
        // 用户ID
        if (!StringUtils.isEmpty(UserConfig.getInstance().getUid())) {
            headers.put("uid", UserConfig.getInstance().getUid());
        }
        // No ticket is added unless the user has a token and params holds at least one entry; the
        // map is copied before its entries are sorted.
        if (!StringUtils.isEmpty(UserConfig.getInstance().getToken()) && params != null && params.size() > 0) {
            token = UserConfig.getInstance().getToken();
            if (params != null && params.size() > 0) {
                Map map = new HashMap<>();
                map.putAll(params);
                token += buildParamString(map);
            }
            // For example, token "t" with params {b=2, a=1}, ordered a then b by MapKeyComparator,
            // hashes the text "ta1b2".
            headers.put("ticket", MD5Util.getMD5Str(token).toLowerCase());
        }
        headers.put("User-Agent", userAgent);
        headers.put("Accept", "application/json");
        headers.put("Charset", "utf-8");
        headers.put("devicetype", "1");
        headers.put("Accept-Encoding", "gzip,deflate");

        // Only tag[0] is set on the request; any further tags are not used here.
        if (tag != null && tag.length > 0 && tag[0] != null)
            setTag(tag[0]);
    }

    public MqRequest(int method,
                     String url,
                     JSONObject jsonRequest,
                     Response.Listener<JSONObject> listener,
                     Response.ErrorListener errorListener, boolean isToken, Object... tag) {
        // A null jsonRequest sends no body; otherwise its toString form is sent.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
        setRetryPolicy(new DefaultRetryPolicy(timeout, maxRetries, backoffMultiplier));
        headers = new HashMap<String, String>();

        String token = "";
        if (isToken) {
            headers.put("Authorization", "bearer " + token);
        }
        // 用户ID
        if (!StringUtils.isEmpty(UserConfig.getInstance().getUid())) {
            headers.put("uid", UserConfig.getInstance().getUid());
        }
        // Unlike the map constructor, this adds a ticket whenever the user has a token, even with
        // no parameters, in which case only the token is hashed.
        if (!StringUtils.isEmpty(UserConfig.getInstance().getToken())) {
            token = UserConfig.getInstance().getToken();

            if (jsonRequest != null && !jsonRequest.isEmpty() && jsonRequest.size() != 0) {
                // Re-parses the body into a Map, so only top-level keys are sorted and nested
                // objects or arrays are appended in their string form.
                Map params = (Map) JSON.parse(jsonRequest.toString());
                token += buildParamString(params);
            }
            headers.put("ticket", MD5Util.getMD5Str(token).toLowerCase());
        }
        headers.put("User-Agent", userAgent);
        headers.put("Accept", "application/json");
        headers.put("Charset", "utf-8");
        headers.put("devicetype", "1");
        headers.put("Accept-Encoding", "gzip,deflate");


        if (tag != null && tag.length > 0 && tag[0] != null)
            setTag(tag[0]);
    }


    @Override
    protected Map<String, String> getParams() {

        return headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley sends every entry of this map as an HTTP header.
        return headers;
    }


    @Override
    protected Response<JSONObject> parseNetworkResponse(
            NetworkResponse response) {
        try {
            // Decodes the bytes with the charset named in the response headers, parses them with
            // fastjson, and attaches cache metadata from those headers; only an unsupported
            // charset is turned into a ParseError here.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(JSON.parseObject(json),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }

    }

    /**
     * 按排序后的顺序拼接参数 如 a=1&b=1&c=1 拼接结果 a1b1c1
     *
     * @param map
     * @return
     */
    private String buildParamString(Map<String, Object> map) {
        String paramStr = "";
        // A null or empty map gives "", so the ticket then covers only the token.
        if (map == null || map.size() == 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        List<Map.Entry<String, Object>> entries = sortEntries(map);
        for (int i = 0; i < entries.size(); i++) {
            Map.Entry<String, Object> entry = entries.get(i);
            // Keys and values are joined with no separators, so a null value appends the text
            // "null".
            buffer.append(entry.getKey() + entry.getValue());
        }
        paramStr = buffer.toString();
        return paramStr;
    }

    // 取出map中的所有键值对并排序
    private List<Map.Entry<String, Object>> sortEntries(Map<String, Object> map) {
        // Copies the entries into a new list so that sorting leaves the map untouched; the order
        // comes from a MapKeyComparator built with this request.
        List<Map.Entry<String, Object>> entries = new ArrayList(map.entrySet());
        Collections.sort(entries, new MapKeyComparator(this));
        return entries;
    }


    // 把String 转换为 Map
    public static Map parserToMap(String str) {
        Map map = new HashMap<>();
        String value = null;
        Iterator it = null;
        org.json.JSONObject jsonObject = null;

        // Invalid JSON is logged and yields an empty map.
        try {
            jsonObject = new org.json.JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return map;
        }
        for (it = jsonObject.keys(); it.hasNext(); ) {
            String key = it.next().toString();
            try {
                // Every value becomes a string: JSON null becomes "null", and numbers keep their
                // text form.
                value = jsonObject.get(key).toString();
            } catch (JSONException e) {
                e.printStackTrace();
                value = null;
            }
            // Only values whose text looks like an object recurse. For example,
            // {"a":{"b":1},"c":[1]} gives a as a nested map {b=1} and c as the string "[1]".
            if (value.startsWith("{") && value.endsWith("}")) {
                map.put(key, parserToMap(value));
            } else {
                map.put(key, value);
            }
        }
        return map;
    }
}
