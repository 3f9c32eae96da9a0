/*
 * Holds a typed entry with a picture and a list of goods. It has no Parcel or serialization
 * support and no logic beyond getters and setters, and the type value is stored as given without
 * any check.
 */
package com.garnonor.ecommerce.mall.model;

import java.util.List;

public class GoodsDetailTwoEntity{
    private int type;

    private String pic;
    private List<GoodsEntity> goodsEntitys;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<GoodsEntity> getGoodsEntitys() {
        return goodsEntitys;
    }

    public void setGoodsEntitys(List<GoodsEntity> goodsEntitys) {
        this.goodsEntitys = goodsEntitys;
    }
}
