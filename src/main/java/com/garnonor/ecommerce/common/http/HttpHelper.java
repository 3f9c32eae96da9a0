/*
 * Volley-backed BaseNet implementation kept as a process-wide singleton. initialize(context) must
 * be called once before any request: it reads package and device information, configures
 * RequestManager, and stores the instance that getInstance and BaseNet.getInstance return. Each
 * request method builds an MqRequest with isToken set and attaches listeners built from the
 * caller's CallBackListener. It then replaces the request's retry policy with the shared one and
 * queues the request through RequestManager with the tags.
 */
package com.garnonor.ecommerce.common.http;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.garbera.basecode.http.HttpsConfig;
import com.garbera.basecode.http.RequestManager;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.LogUtils;
import com.garbera.basecode.util.PackageUtil;

import java.util.Map;

import unnamed.VolleyErrorListener;
import unnamed.VolleyResponseListener;

/**
 * 会话管理中心
 *
 */
public class HttpHelper extends BaseNet {

    private static final String TAG = "HttpNet";

    /**
     * Shared by every request sent from here.
     */
    private RetryPolicy retryPolicy; // 请求延时
    private final int timeout = 10000; // 10s后超时

    /**
     * Set by the constructor, so a second initialize call replaces it.
     */
    private static HttpHelper instance;

    private HttpHelper(Context context) {
        // init Application
        PackageUtil.getPackageInfo(context.getApplicationContext());
        DeviceUtils.getPhoneModel();
        if (retryPolicy == null) {
            // DefaultRetryPolicy(timeout, 0, 0) means one attempt of up to 10 000 ms, with no
            // retries and a backoff multiplier of 0.
            retryPolicy = new DefaultRetryPolicy(timeout, 0, 0);
        }
        // Sets up RequestManager with the given context and an HttpsConfig built from arrays of
        // hosts, certificate resources and certificate passwords.
        RequestManager.initialize(context, HttpsConfig
                .newBuilder()
                .setHosts(new String[]{

                })
                .setCertRes(new int[]{

                })
                .setCertPasw(new String[]{

                })
                .build());
        instance = this;
    }

    /**
     * 获取HttpHelper对象
     */
    public static HttpHelper getInstance() {
        // Before initialize has run, this only logs an error and returns null, so callers depend
        // on initialization having come first.
        if (instance == null) {
            Log.e(TAG, "Init HttpHelper First!");
        }
        return instance;
    }

    /**
     * Call once with a Context before any request. The constructor registers the new object
     * itself, so nothing needs to be returned.
     */
    public static void initialize(Context context) {
        new HttpHelper(context);
    }

    /**
     * 执行一个GET请求
     *
     * @param url
     * @param params
     * @param callBack
     * @param tag      请求标签
     */
    @Override
    public void get(String url, Map<String, String> params,
                    CallBackListener callBack, Object... tag) {
        // Uses MqRequest's map constructor, which serializes params into a JSON body and adds the
        // ticket header only when params is non-empty.
        MqRequest mRequest = new MqRequest(Request.Method.GET, url, params,
                listenerGenerator(url, callBack), listenerError(callBack, url),true, tag);

        LogUtils.v(TAG, "HttpNetRequest:" + (url == null ? "" : url));

        // Overrides the three-retry policy that MqRequest set on itself with the shared
        // single-attempt one.
        mRequest.setRetryPolicy(retryPolicy);
        mRequest.setShouldCache(true);
        RequestManager.getInstance().addRequest(mRequest, tag);
    }

    /**
     * 执行一个GET请求
     *
     * @param url
     * @param callBack
     * @param tag      请求标签
     */
    @Override
    public void get(String url, CallBackListener callBack, Object... tag) {
        // Passes an empty JSONObject, so the body is "{}" and, when a user token exists, the
        // ticket is derived from the token alone.
        MqRequest mRequest = new MqRequest(Request.Method.GET, url, new JSONObject(), listenerGenerator(url, callBack),
                listenerError(callBack, url), true, tag);
        LogUtils.v(TAG, "HttpNetRequest:" + (url == null ? "" : url));
        mRequest.setRetryPolicy(retryPolicy);
        RequestManager.getInstance().addRequest(mRequest, tag);
    }


    /**
     * 执行一个POST请求
     *
     * @param url
     * @param params
     * @param callBack
     * @param tag      请求标签
     */
    @Override
    public void post(String url, Map<String, String> params,
                     CallBackListener callBack, Object... tag) {

        // Logs at info level after queuing, with params rendered as JSON; a null map is logged as
        // an empty string.
        MqRequest mRequest = new MqRequest(Request.Method.POST, url, params,
                listenerGenerator(url, callBack), listenerError(callBack, url), true, tag);
        mRequest.setRetryPolicy(retryPolicy);
        RequestManager.getInstance().addRequest(mRequest, tag);
        LogUtils.i(TAG, "HttpNetRequest:" + (url == null ? "" : url)
                + "_param:" + (params == null ? "" : JSON.toJSONString(params, false)));
    }

    /**
     * 执行一个POST请求
     *
     * @param url
     * @param params
     * @param callBack
     * @param tag      请求标签
     */
    @Override
    public void post(String url, JSONObject params,
                     CallBackListener callBack, Object... tag) {

        // JSONObject body variant: when a token exists, the ticket covers the token plus every
        // top-level field of params.
        MqRequest mRequest = new MqRequest(Request.Method.POST, url, params,
                listenerGenerator(url, callBack), listenerError(callBack, url), true, tag);
        mRequest.setRetryPolicy(retryPolicy);
        RequestManager.getInstance().addRequest(mRequest, tag);
        LogUtils.i(TAG, "HttpNetRequest:" + (url == null ? "" : url)
                + "_param:" + (params == null ? "" : params.toString()));
    }

    /**
     * 执行一个PUT请求
     *
     * @param url
     * @param params
     * @param callBack
     * @param tag      请求标签
     */
    @Override
    public void put(String url, JSONObject params,
                    CallBackListener callBack, Object... tag) {
        // Same flow as the JSONObject POST, but with the PUT method.
        MqRequest mRequest = new MqRequest(Request.Method.PUT, url, params,
                listenerGenerator(url, callBack), listenerError(callBack, url), true, tag);
        mRequest.setRetryPolicy(retryPolicy);
        RequestManager.getInstance().addRequest(mRequest, tag);
        LogUtils.i(TAG, "HttpNetRequest:" + (url == null ? "" : url)
                + "_param:" + (params == null ? "" : params.toString()));
    }

    /**
     * 转化error
     *
     * @param callBack
     * @return
     */
    public Response.ErrorListener listenerError(CallBackListener callBack, String url) {
        // Builds the Volley error listener from this helper, callBack and url, one per request.
        return new VolleyErrorListener(this, callBack, url);
    }

    /**
     * 转化listener
     *
     * @param callBack
     * @return
     */
    public Response.Listener<JSONObject> listenerGenerator(String url,
                                                           CallBackListener callBack) {
        // Builds the Volley success listener from this helper, url and callBack, one per request.
        return new VolleyResponseListener(this,url, callBack);
    }

}
