/*
 * Pairs a goods id with a quantity, both as Strings, so goods_num here is text, unlike the int
 * goods_num in OrderItemEntity and ShoppingItem.
 */
package com.garnonor.ecommerce.mall.model;

public class OrderParams {

    private String goodsNum;
    private String goodsId;

    public String getGoods_id() {
        return goodsId;
    }

    public void setGoods_id(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoods_num() {
        return goodsNum;
    }

    public void setGoods_num(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
