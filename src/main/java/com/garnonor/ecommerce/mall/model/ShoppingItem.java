/*
 * Holds one cart line: goods id, name, quantity, picture, style, type, cart id, three prices, a
 * selected flag and a list of PromoteEntity. Values are stored as given, and nothing here checks
 * or derives them. Accessors use snake_case names like cart_id over camelCase fields.
 */
package com.garnonor.ecommerce.mall.model;

import java.util.ArrayList;

public class ShoppingItem {

    private String goodsId;
    private String goodsName;
    private int goodsNum;
    private String listPicture;
    /**
     * price, showPrice and shopPrice are three independent values; no method computes one from
     * another, so each must be set on its own or it reads 0.
     */
    private float price;
    private float showPrice;
    private float shopPrice;
    private String styleName;
    private String type;
    private String cartId;
    /**
     * Uses the standard isSelected/setSelected pair, unlike the isSelect/setIsSelect accessors of
     * OrderItemEntity and SelectItem.
     */
    private boolean selected;
    /**
     * Held by reference and null until setPromotes is called, and getPromotes returns that same
     * list.
     */
    private ArrayList<PromoteEntity> promotes;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getGoods_id() {
        return goodsId;
    }

    public void setGoods_id(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoods_name() {
        return goodsName;
    }

    public void setGoods_name(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoods_num() {
        return goodsNum;
    }

    public void setGoods_num(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getList_picture() {
        return listPicture;
    }

    public void setList_picture(String listPicture) {
        this.listPicture = listPicture;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getStyle_name() {
        return styleName;
    }

    public void setStyle_name(String styleName) {
        this.styleName = styleName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCart_id() {
        return cartId;
    }

    public void setCart_id(String cartId) {
        this.cartId = cartId;
    }


    public ArrayList<PromoteEntity> getPromotes() {
        return promotes;
    }

    public void setPromotes(ArrayList<PromoteEntity> promotes) {
        this.promotes = promotes;
    }

    public float getShow_price() {
        return showPrice;
    }

    public void setShow_price(float showPrice) {
        this.showPrice = showPrice;
    }

    public float getShop_price() {
        return shopPrice;
    }

    public void setShop_price(float shopPrice) {
        this.shopPrice = shopPrice;
    }
}
