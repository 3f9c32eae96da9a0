/*
 * Describes an activity entry in a mixed cosmetics list. Its constructor tags it with csType
 * ACTIVITY, so code reading CosmeticsEntity.getCsType can tell it apart from GOODS entries. It
 * carries a title, picture, description, a start, end and system time, a type and the activity's
 * goods. Title, picture and description start as empty strings, so they stay non-null until a
 * setter stores null.
 */
package com.garnonor.ecommerce.mall.model;

import java.io.Serializable;
import java.util.List;

public class GoodsActivityEntity extends CosmeticsEntity implements Serializable {

    /**
     * These are candidate values for the type field, but this class never compares type against
     * them.
     */
    public static final int TYPE_HOT = 2;
    public static final int TYPE_DISCOUNT = 106;
    private String id;
    private String title = "";
    private String picture = "";
    private String description = "";
    private long start_time;
    private long end_time;
    private long system_time;
    private int type;

    public GoodsActivityEntity(){
        // Overrides the LEBEL default set in CosmeticsEntity.
        csType = ACTIVITY;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getSystem_time() {
        return system_time;
    }

    public void setSystem_time(long system_time) {
        this.system_time = system_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself. It is null until setGoods is called, because the field has
     * no initializer.
     */
    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    private List<GoodsEntity> goods;
}
