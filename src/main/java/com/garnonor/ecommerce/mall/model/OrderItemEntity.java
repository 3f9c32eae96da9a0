/*
 * Carries one goods line of an order, or of a refund through OrderRefundEntity, as plain mutable
 * fields. Accessors expose snake_case names such as goods_name over camelCase fields, and nothing
 * is computed or checked.
 */
package com.garnonor.ecommerce.mall.model;

import java.io.Serializable;

/**
 * Serializable works because every field is a primitive or a String.
 */
public class OrderItemEntity implements Serializable {

    private String goodsName;
    private String goodsId;
    private String listPicture;
    private String styleName;
    /**
     * goodsPrice and shopPrice are stored separately, and no method derives one from the other.
     */
    private float goodsPrice;
    private float shopPrice;
    private int goodsNum;
    private boolean select;


    public float getShop_price() {
        return shopPrice;
    }

    public void setShop_price(float shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getGoods_name() {
        return goodsName;
    }

    public void setGoods_name(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoods_id() {
        return goodsId;
    }

    public void setGoods_id(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getList_picture() {
        return listPicture;
    }

    public void setList_picture(String listPicture) {
        this.listPicture = listPicture;
    }

    public String getStyle_name() {
        return styleName;
    }

    public void setStyle_name(String styleName) {
        this.styleName = styleName;
    }

    public float getGoods_price() {
        return goodsPrice;
    }

    public void setGoods_price(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoods_num() {
        return goodsNum;
    }

    public void setGoods_num(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The setter is named setIsSelect while the getter is isSelect, so reflection-based tools that
     * pair them by name see two different properties.
     */
    public void setIsSelect(boolean select) {
        this.select = select;
    }
}
