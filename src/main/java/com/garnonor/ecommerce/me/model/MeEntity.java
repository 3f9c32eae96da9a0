/*
 * Plain data holder grouping a UserSettingEntity, a UserEntity and a list of DTEntity items, with
 * one getter and setter per field and no other logic.
 */
package com.garnonor.ecommerce.me.model;

import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.model.DTEntity;

import java.util.ArrayList;

public class MeEntity {
    private UserSettingEntity settings;
    private UserEntity user;
    private ArrayList<DTEntity> dt;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this entity.
     */
    public ArrayList<DTEntity> getDt() {
        return dt;
    }

    public void setDt(ArrayList<DTEntity> dt) {
        this.dt = dt;
    }

    public UserSettingEntity getSettings() {
        return settings;
    }

    public void setSettings(UserSettingEntity settings) {
        this.settings = settings;
    }
}
