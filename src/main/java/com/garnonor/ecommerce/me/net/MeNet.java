/*
 * Builds the account, profile, social and notification requests of the user section and sends them
 * to fixed paths through the HttpHelper singleton. Most methods fill a LinkedHashMap, so
 * parameters keep insertion order; GET methods pass the map to UrlBuilder.buildUrl with the path
 * and also hand the map to get(), while POST methods send the map, or a fastjson JSONObject for
 * some paths. Several methods read the current uid from UserConfig instead of taking it as an
 * argument. Replies go only to the caller's callback, and the class keeps no state besides its
 * lazily created instance.
 */
package com.garnonor.ecommerce.me.net;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.UrlBuilder;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;
import com.garnonor.ecommerce.mall.net.NetCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

public class MeNet {
    private MeNet() {
    }

    private static MeNet instance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static MeNet getInstance() {
        if (instance == null) {
            instance = new MeNet();
        }
        return instance;
    }

    /**
     * The type argument is sent as given under key "type", with no check here.
     */
    public void getVerifyCode(NetCallBack callback, String phoneNum, String type) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone_no", phoneNum);
        params.put("type", type);
        String url = UrlBuilder.buildUrl("http://api.example:13333/user/verifycode", params);

        // The same map is passed both into the built URL and to get().
        HttpHelper.getInstance().get(url, params, callback);
    }

    /**
     * Posts phone_no, verify and pwd as a form map, with the arguments sent unchanged.
     */
    public void register(NetCallBack callBack, String phoneNum, String code, String pwd) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone_no", phoneNum);
        params.put("verify", code);
        params.put("pwd", pwd);

        HttpHelper.getInstance().post("http://api.example:13333/user/register", params, callBack);
    }

    public void changePassword(NetCallBack callBack, String phoneNum, String verify, String pwd) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone_no", phoneNum);
        params.put("verify", verify);
        params.put("pwd", pwd);

        HttpHelper.getInstance().post("http://api.example:13333/user/changepwd", params, callBack);
    }

    /**
     * The map is filled as phone_no, id, verify, unlike the argument order; LinkedHashMap keeps
     * that fill order in the request.
     */
    public void changePhone(NetCallBack callBack, String id, String newPhoneNum, String verify) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone_no", newPhoneNum);
        params.put("id", id);
        params.put("verify", verify);
        HttpHelper.getInstance().post("http://api.example:13333/user/phonemod", params, callBack);
    }

    public void login(NetCallBack callBack, String userName, String pwd) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone_no", userName);
        params.put("pwd", pwd);
        HttpHelper.getInstance().post("http://api.example:13333/user/login", params, callBack);
    }

    /**
     * The open_id argument is sent under the key "openid".
     */
    public void checkThirdLogin(NetCallBack callBack, String open_id, String type) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("openid", open_id);
        params.put("type", type);
        String url = UrlBuilder.buildUrl("http://api.example:13333/user/checkopenid", params);

        HttpHelper.getInstance().get(url, params, callBack);
    }

    /**
     * 绑定手机
     */
    public void bandPhone(final NetCallBack callBack, String phoneNum, String verify, String openid, String type, final String pic, final String name) {
        // Posts a third-party sign-up to user/regother, binding the phone number to the given
        // openid, type, picture and name.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone_no", phoneNum);
        params.put("verify", verify);
        params.put("openid", openid);
        params.put("type", type);
        params.put("pic", pic);
        params.put("name", name);

        HttpHelper.getInstance().post("http://api.example:13333/user/regother", params, callBack);
    }

    /**
     * 设置密码
     */
    public void setPassword(final NetCallBack callBack, String phoneNum, String verify, String openid, String type, final String pic, final String name, String pwd) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone_no", phoneNum);
        params.put("verify", verify);
        params.put("openid", openid);
        params.put("type", type);
        params.put("pic", pic);
        params.put("name", name);
        params.put("pwd", pwd);

        // Same path and fields as bandPhone plus pwd, so sign-ups with and without a password
        // share the regother endpoint.
        HttpHelper.getInstance().post("http://api.example:13333/user/regother", params, callBack);
    }

    /**
     * 个人设置-添加第三方认证
     */
    public void addThirdAuth(NetCallBack callBack, String openid, String type, String pic, String name) {
        Map<String, String> params = new LinkedHashMap<>();
        // The account to bind to is always the current UserConfig uid, not an argument.
        String id = UserConfig.getInstance().getUid();
        params.put("id", id);
        params.put("openid", openid);
        params.put("type", type);
        params.put("pic", pic);
        params.put("name", name);

        HttpHelper.getInstance().post("http://api.example:13333/user/bandopenauth", params, callBack);
    }

    public void getAccountInfo(NetCallBack callBack) {
        Map<String, String> params = new LinkedHashMap<>();
        // Like addThirdAuth, the id comes from UserConfig, so this always asks about the current
        // user.
        String id = UserConfig.getInstance().getUid();
        params.put("id", id);
        String url = UrlBuilder.buildUrl("http://api.example:13333/my/accountinfo", params);

        HttpHelper.getInstance().get(url, params, callBack);
    }

    public void getUserInfo(NetCallBack callBack,long lastDate) {
        Map<String, String> params = new LinkedHashMap<>();
        String id = UserConfig.getInstance().getUid();
        params.put("id", id);
        // lastDate is sent as its decimal string, for example 0 becomes "0".
        params.put("last_date", String.valueOf(lastDate));
        String url = UrlBuilder.buildUrl("http://api.example:13333/my/info", params);

        HttpHelper.getInstance().get(url, params, callBack);
    }

    public void getPersonInfo(NetCallBack callBack, String user) {
        Map<String, String> params = new LinkedHashMap<>();
        // Unlike getAccountInfo, the id is the caller's argument, so any user's profile can be
        // requested.
        params.put("id", user);
        String url = UrlBuilder.buildUrl("http://api.example:13333/my/personinfo", params);

        HttpHelper.getInstance().get(url, params, callBack);
    }

    /**
     * 获取推荐的好友列表
     */
    public void getRecomendUserLists(NetCallBack callBack, String user, int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user", user);
        // page is sent as a decimal string; user is the caller's argument, not read from
        // UserConfig.
        params.put("page", String.valueOf(page));
        String url = UrlBuilder.buildUrl("http://api.example:13333/my/pushusers", params);

        HttpHelper.getInstance().get(url, params, callBack);
    }

    /**
     * 获取搜索的好友列表
     */
    public void getSearchUserLists(NetCallBack callBack, String word, String user, int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user", user);
        params.put("keyword", word);
        params.put("page", String.valueOf(page));
        String url = UrlBuilder.buildUrl("http://api.example:13333/my/searchusers", params);

        HttpHelper.getInstance().get(url, params, callBack);
    }

    public void updateUserInfo(NetCallBack callBack, String nickName, String avatar, String sex) {
        // This request sends a JSONObject body instead of a form map; its id is the current
        // UserConfig uid.
        JSONObject json = new JSONObject();
        String id = UserConfig.getInstance().getUid();
        json.put("id", id);
        json.put("name", nickName);
        json.put("pic", avatar);
        json.put("sex", sex);
        HttpHelper.getInstance().post("http://api.example:13333/my/personinfomod", json, callBack);
    }

    public void getCareLists(NetCallBack callBack, int type, String user, int page, int isOther) {
        Map<String, String> params = new LinkedHashMap<>();
        // The user argument goes under "id" while "user" always carries the current UserConfig
        // uid.
        params.put("id", user);
        params.put("user", UserConfig.getInstance().getUid());
        params.put("page", String.valueOf(page));
        //0我关注的人 1关注我的人
        String url;
        // Trace: isOther 0 with type 0 gives my/cares and any other type gives my/fans; a nonzero
        // isOther with type 0 gives my/othercares and any other type my/otherfans.
        if (isOther == 0) {
            url = UrlBuilder.buildUrl(type == 0 ? "http://api.example:13333/my/cares" : "http://api.example:13333/my/fans", params);
        } else {
            url = UrlBuilder.buildUrl(type == 0 ? "http://api.example:13333/my/othercares" : "http://api.example:13333/my/otherfans", params);
        }
        HttpHelper.getInstance().get(url, params, callBack);
    }

    public void feedback(NetCallBack callBack, String user, String content) {
        // Sent as a JSONObject body with the id taken from the argument rather than UserConfig.
        JSONObject json = new JSONObject();
        json.put("id", user);
        json.put("text", content);
        HttpHelper.getInstance().post("http://api.example:13333/my/feedback", json, callBack);
    }

    public void getRules(NetCallBack callBack) {
        // The map stays empty, so buildUrl gets the bare path and get() an empty map.
        Map<String, String> map = new LinkedHashMap<>();
        String url = UrlBuilder.buildUrl("http://api.example:13333/my/communityrule", map);
        HttpHelper.getInstance().get(url, map, callBack);
    }

    /**
     * Takes a CallBackListener instead of a NetCallBack, unlike every other method here.
     */
    public void getUserMessage(CallBackListener callBack, long lastDate) {
        Map<String, String> map = new LinkedHashMap<>();
        String user = UserConfig.getInstance().getUid();
        map.put("user", user);
        // Concatenating with "" gives the same decimal string as String.valueOf used in
        // getUserInfo.
        map.put("last_date", lastDate + "");
        String url = UrlBuilder.buildUrl("http://api.example:13333/my/notify", map);
        HttpHelper.getInstance().get(url, map, callBack);
    }

    public void messageSetting(NetCallBack callBack, String user, String type, boolean isAccept) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", user);
        params.put("type", type);
        // The flag is sent as the string "1" when true and "0" when false.
        params.put("ischeck", isAccept ? "1" : "0");
        HttpHelper.getInstance().post("http://api.example:13333/my/settingsmod", params, callBack);
    }

    /**
     * 检测是否注册
     */
    public void checkRegister(NetCallBack callBack, String userName){
        Map<String, String> params = new LinkedHashMap<>();
        UserConfig.getInstance().getUid();
        // Only the phone number goes into the request; no uid is added to the map.
        params.put("phone_no", userName);
        String url = UrlBuilder.buildUrl("http://api.example:13333/user/phonebyreg", params);
        HttpHelper.getInstance().get(url, params, callBack);
    }

}
