/*
 * Stores login details in SharedPreferences across two files. "userconfig" holds uid, token and
 * expire time as plain strings. "user" holds a whole UserEntity serialised to JSON with fastjson.
 * The single instance is created lazily, and each access reopens the preferences through the
 * stored context, so nothing is cached in memory.
 */
package com.garnonor.ecommerce.common.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.common.model.UserEntity;

/**
 * @ClassName:UserConfig
 * @Description:部分用户信息SharePreferences管理
 */
public class UserConfig {
    private Context context;
    private static UserConfig instance;
    private final String prefsName = "userconfig";
    private final String uidKey = "uid";
    private final String tokenKey = "token";
    /**
     * Values are saved under the spelling "exprietime", so changing this string would lose expire
     * times that were saved under the old key.
     */
    private final String expireTimeKey = "exprietime";

    public static UserConfig getInstance() {
        if (instance == null) {
            instance = new UserConfig();
        }
        return instance;
    }

    /**
     * commit() writes synchronously and its boolean result is dropped. On Android, passing null
     * here removes the key, so the getter then returns "".
     */
    public void putUid(String uid) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(uidKey, uid).commit();
    }

    public String getUid() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(uidKey, "");
    }

    public void putToken(String token) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(tokenKey, token).commit();
    }

    public String getToken() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(tokenKey, "");
    }

    public void putExprietime(String exprietime) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(expireTimeKey, exprietime).commit();
    }

    public String getExprietime() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(expireTimeKey, "");
    }


    public UserEntity createNewUserEntity() {
        return new UserEntity();
    }

    public void setUserEntity(UserEntity userInfo) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("userEntity", JSON.toJSONString(userInfo)).commit();
    }

    /**
     * Clears every key in the "user" file. The uid, token and expire time kept in "userconfig"
     * stay.
     */
    public void clearUserEntity() {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
    }
    public UserEntity getUserEntity() {
        String userEntity = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userEntity", "");
        // An empty or missing entry yields a fresh empty UserEntity instead of null, so this path
        // always hands callers an object.
        if (!StringUtils.isEmpty(userEntity)) {
            return JSON.parseObject(userEntity, UserEntity.class);
        } else {
            return new UserEntity();
        }
    }

    private UserConfig() {
        context = MyApplication.getContext();
    }

}
