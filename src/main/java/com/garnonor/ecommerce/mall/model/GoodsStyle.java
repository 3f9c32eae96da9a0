/*
 * Pairs a numeric goods id with a style name and carries the pair through an Android Parcel;
 * GoodsDetailEntity keeps a list of these. The int is written before the string, and both
 * directions must keep that order.
 */
package com.garnonor.ecommerce.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GoodsStyleCreator;

public class GoodsStyle implements Parcelable {
    private int goods_id;
    private String style_name;

    public GoodsStyle() {
    }

    public GoodsStyle(Parcel in) {
        // Reading the string first would misread the bytes of the id, so this order must match
        // writeToParcel.
        goods_id = in.readInt();
        style_name = in.readString();
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getStyle_name() {
        return style_name;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goods_id);
        dest.writeString(style_name);
    }

    public static final Creator<GoodsStyle> CREATOR = new GoodsStyleCreator();
}
