/*
 * Plain data holder for a product listing: sale id, goods name, list picture, price and default
 * goods id, all strings with getter and setter pairs and no logic.
 */
package com.garnonor.ecommerce.home.model;

public class ProductEntity {
    private  String sale_id;
    private  String goods_name;
    private  String list_picture;
    /**
     * Price is kept as a string, so any arithmetic or formatting is up to the caller.
     */
    private  String price;
    private String default_goods_id;

    public String getDefault_goods_id() {
        return default_goods_id;
    }

    public void setDefault_goods_id(String default_goods_id) {
        this.default_goods_id = default_goods_id;
    }

    public String getSale_id() {
        return sale_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getList_picture() {
        return list_picture;
    }

    public void setList_picture(String list_picture) {
        this.list_picture = list_picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
