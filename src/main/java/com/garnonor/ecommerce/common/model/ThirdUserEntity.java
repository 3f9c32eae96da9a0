package com.garnonor.ecommerce.common.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ThirdUserEntity implements Serializable {
    public static final String WEIXIN = "weixin";
    public static final String WEIBO = "weibo";
    public static final String QQ = "qq";
    private String type;
    private String name;
    private String userheader;
    private String id;
    private String openid;

    private boolean isrelate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserheader() {
        return userheader;
    }

    public void setUserheader(String userheader) {
        this.userheader = userheader;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isrelate() {
        return isrelate;
    }

    public void setIsrelate(boolean isrelate) {
        this.isrelate = isrelate;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
