/*
 * Holds one page of goods for an activity, together with the activity's title, picture and time
 * window. It is a plain holder: fields are only read and written through getters and setters, and
 * no value is derived. Unlike GoodsActivityEntity, it neither extends CosmeticsEntity nor
 * implements Serializable or Parcelable.
 */
package com.garnonor.ecommerce.mall.model;

import java.util.ArrayList;

public class ActivityGoodsEntity {
    /**
     * The getter and setter pass this same list reference in and out, so a caller that changes the
     * returned list changes this object's list.
     */
    private ArrayList<GoodsEntity> goods;
    private int count;
    private int page;
    private String title;
    private String picture;
    /**
     * The three time fields come back exactly as stored, with no scaling by 1000 like the one in
     * CommentEntity.getAdd_time.
     */
    private long start_time;
    private long end_time;

    public ArrayList<GoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<GoodsEntity> goods) {
        this.goods = goods;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    private long system_time;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
