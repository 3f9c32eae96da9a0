// Stand-in for the QQ SDK's QQToken: the signed-in session (openid and access token); also keeps the test accounts' profiles.
package com.tencent.connect.auth;

import java.util.HashMap;
import java.util.Map;

public class QQToken {

    private static final Map<String, String[]> profiles = new HashMap<String, String[]>();

    private String openId;
    private String accessToken;
    private long expiresAt;

    public QQToken(String appId) {
    }

    public static synchronized void addProfile(String openId, String nickname, String avatarUrl) {
        profiles.put(openId, new String[]{nickname, avatarUrl});
    }

    /** The profile {nickname, avatar} of a signed-in session, or null. */
    public synchronized String[] getProfile() {
        return accessToken != null && System.currentTimeMillis() < expiresAt ? profiles.get(openId) : null;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }
}
