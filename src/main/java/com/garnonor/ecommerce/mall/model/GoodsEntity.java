/*
 * Describes one product as an item in a cosmetics list; both constructors tag it with csType
 * GOODS. It moves through an Android Parcel with twelve fields, written by writeToParcel and read
 * back in the same order by the Parcel constructor. csType itself is not written to the parcel,
 * but the Parcel constructor sets it again, so a rebuilt object is still tagged GOODS.
 * ActivityGoodsEntity, GoodsActivityEntity and GoodsDetailTwoEntity all hold lists of these.
 */
package com.garnonor.ecommerce.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GoodsEntityCreator;

public class GoodsEntity extends CosmeticsEntity implements Parcelable{
    private int id;
    private String default_goods_id;
    private String goods_name;
    private String list_picture;
    private String sale_id;
    private float show_price;
    /**
     * Both prices are floats and carry binary rounding, so display code has to round them itself.
     */
    private float price;
    /**
     * discount is kept as text, not as a number, so no arithmetic on it happens here.
     */
    private String discount;
    private String goods_ids;
    private int store;

    public GoodsEntity() {
        csType = GOODS;
    }

    public GoodsEntity(Parcel in){
        // Repeats the GOODS tag because the parcel carries no csType. Without this line, a rebuilt
        // object would keep the LEBEL default from CosmeticsEntity.
        csType = GOODS;
        id = in.readInt();
        default_goods_id = in.readString();
        goods_name = in.readString();
        list_picture = in.readString();
        sale_id = in.readString();
        show_price = in.readFloat();
        price = in.readFloat();
        discount = in.readString();
        goods_ids = in.readString();
        store = in.readInt();
        // store_sale and total_number are declared below this constructor, but they still sit at
        // positions 11 and 12, right after store, in both reading and writing.
        store_sale = in.readString();
        total_number = in.readInt();
    }

    private String store_sale;
    private int total_number;

    public void setId(int id) {
        this.id = id;
    }

    public void setDefault_goods_id(String default_goods_id) {
        this.default_goods_id = default_goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setList_picture(String list_picture) {
        this.list_picture = list_picture;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public void setShow_price(float show_price) {
        this.show_price = show_price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public String getDefault_goods_id() {
        return default_goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getList_picture() {
        return list_picture;
    }

    public String getSale_id() {
        return sale_id;
    }

    public float getShow_price() {
        return show_price;
    }

    public float getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGoods_ids() {
        return goods_ids;
    }

    public void setGoods_ids(String goods_ids) {
        this.goods_ids = goods_ids;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public String getStore_sale() {
        return store_sale;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public void setStore_sale(String store_sale) {
        this.store_sale = store_sale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(default_goods_id);
        dest.writeString(goods_name);
        dest.writeString(list_picture);
        dest.writeString(sale_id);
        dest.writeFloat(show_price);
        dest.writeFloat(price);
        dest.writeString(discount);
        dest.writeString(goods_ids);
        dest.writeInt(store);
        dest.writeString(store_sale);
        dest.writeInt(total_number);
    }

    /**
     * Android's Parcel looks up this field by the name CREATOR to rebuild instances, so it has to
     * stay public static final and keep that name.
     */
    public static final Parcelable.Creator<GoodsEntity> CREATOR = new GoodsEntityCreator();
}
