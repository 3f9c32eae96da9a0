package com.garnonor.ecommerce.common.model;

public class BannerEntity {
    private int id;
    private String type;
    private String link_field;    //跳转字段
    private String pic;//图片地址

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink_field() {
        return link_field;
    }

    public void setLink_field(String link_field) {
        this.link_field = link_field;
    }
}
