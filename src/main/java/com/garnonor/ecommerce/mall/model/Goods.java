/*
 * Describes one product, with stock, counters, prices, pictures and a collect flag, and carries it
 * through an Android Parcel. writeToParcel writes the fifteen fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. A Parcel is an untyped stream, so
 * swapping two fields of the same type on only one side, such as price and show_price, would
 * silently exchange their values. GoodsDetailEntity nests one Goods inside its own parcel.
 */
package com.garnonor.ecommerce.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.GoodsCreator;

public class Goods implements Parcelable{
    private int buy_count;
    private int collect_count;
    private int store;
    private String default_goods_id;
    /**
     * goods_id is a String here, while GoodsStyle keeps its goods_id as an int, so matching the
     * two needs a conversion.
     */
    private String goods_id;
    private String goods_name;
    private String style_name;
    /**
     * Both picture lists travel as string lists. A null list written by writeStringList reads back
     * as null, not as an empty list.
     */
    private ArrayList<String> mobile_picture_desc;
    private ArrayList<String> outside_picture;
    /**
     * status is a plain int that this class never checks against any set of values.
     */
    private int status;
    /**
     * Prices are floats and carry binary rounding: for example, 19.9f is stored as about
     * 19.899999.
     */
    private float price;
    private float show_price;
    private String list_picture;
    private String sale_id;
    private boolean is_collect;

    public Goods() {
    }

    public Goods(Parcel in){
        buy_count = in.readInt();
        collect_count = in.readInt();
        store = in.readInt();
        default_goods_id = in.readString();
        goods_id = in.readString();
        goods_name = in.readString();
        style_name = in.readString();
        // createStringArrayList builds a new list on each read, so the rebuilt object owns its own
        // lists.
        mobile_picture_desc = in.createStringArrayList();
        outside_picture = in.createStringArrayList();
        status = in.readInt();
        price = in.readFloat();
        show_price = in.readFloat();
        list_picture = in.readString();
        sale_id = in.readString();
        // Only a byte equal to 1 reads back as true. This matches writeToParcel, which writes 1
        // for true and 0 for false.
        is_collect = in.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buy_count);
        dest.writeInt(collect_count);
        dest.writeInt(store);
        dest.writeString(default_goods_id);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(style_name);
        dest.writeStringList(mobile_picture_desc);
        dest.writeStringList(outside_picture);
        dest.writeInt(status);
        dest.writeFloat(price);
        dest.writeFloat(show_price);
        dest.writeString(list_picture);
        dest.writeString(sale_id);
        dest.writeByte(is_collect ? (byte)1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor, so no special contents are
        // reported.
        return 0;
    }

    /**
     * readParcelable in GoodsDetailEntity finds this field through reflection by the name CREATOR,
     * so it has to stay public static final and keep that name.
     */
    public static final Creator<Goods> CREATOR = new GoodsCreator();

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public String getDefault_goods_id() {
        return default_goods_id;
    }

    public void setDefault_goods_id(String default_goods_id) {
        this.default_goods_id = default_goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getStyle_name() {
        return style_name;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public ArrayList<String> getMobile_picture_desc() {
        return mobile_picture_desc;
    }

    public void setMobile_picture_desc(ArrayList<String> mobile_picture_desc) {
        this.mobile_picture_desc = mobile_picture_desc;
    }

    public ArrayList<String> getOutside_picture() {
        return outside_picture;
    }

    public void setOutside_picture(ArrayList<String> outside_picture) {
        this.outside_picture = outside_picture;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getShow_price() {
        return show_price;
    }

    public void setShow_price(float show_price) {
        this.show_price = show_price;
    }

    public String getList_picture() {
        return list_picture;
    }

    public void setList_picture(String list_picture) {
        this.list_picture = list_picture;
    }

    public String getSale_id() {
        return sale_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    /**
     * Returns the flag that the Parcel constructor restores from one byte and that setIs_collect
     * sets.
     */
    public boolean is_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }
}
