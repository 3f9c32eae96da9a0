package com.garnonor.ecommerce.common.model;

public class MessageEntity {
    private int type;

    public String getService_no() {
        return service_no;
    }

    public void setService_no(String service_no) {
        this.service_no = service_no;
    }

    public int getIsCare() {
        return isCare;
    }

    public void setIsCare(int isCare) {
        this.isCare = isCare;
    }

    private String biz_id;
    private String express_no;
    private String pic;

    public int getIslover() {
        return islover;
    }

    public void setIslover(int islover) {
        this.islover = islover;
    }

    private String user_name;
    private int islover;
    private String lover_desc;
    private String service_no;

    public String getDt_id() {
        return dt_id;
    }

    public void setDt_id(String dt_id) {
        this.dt_id = dt_id;
    }

    private int isCare;
    private String user_id;
    private String dt_id;

    public String getBiz_id() {
        return biz_id;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLover_desc() {
        return lover_desc;
    }

    public void setLover_desc(String lover_desc) {
        this.lover_desc = lover_desc;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
