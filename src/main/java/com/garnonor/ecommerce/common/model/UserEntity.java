package com.garnonor.ecommerce.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import unnamed.UserEntityCreator;

public class UserEntity implements Parcelable {
    public static final Creator<UserEntity> CREATOR = new UserEntityCreator();
    private String id;
    private String name;
    private String pic;
    private boolean islover;
    private String desc;
    private int care_qty;
    private int fans_qty;
    public String getYw_uid() {
        return yw_uid;
    }

    public void setYw_uid(String yw_uid) {
        this.yw_uid = yw_uid;
    }

    public String getYw_password() {
        return yw_password;
    }

    public void setYw_password(String yw_password) {
        this.yw_password = yw_password;
    }

    private String yw_uid;
    private String yw_password;
    private HashMap<String, ThirdUserEntity> thirds;
    private String userPhone;
    private String password;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public UserEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean getIslover() {
        return islover;
    }

    public void setIslover(boolean islover) {
        this.islover = islover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCare_qty() {
        return care_qty;
    }

    public void setCare_qty(int care_qty) {
        this.care_qty = care_qty;
    }

    public int getFans_qty() {
        return fans_qty;
    }

    public void setFans_qty(int fans_qty) {
        this.fans_qty = fans_qty;
    }

    public boolean iscare() {
        return iscare;
    }

    public void setIscare(boolean iscare) {
        this.iscare = iscare;
    }

    private boolean iscare;
    private String sex = "-1";
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public HashMap<String, ThirdUserEntity> getThirds() {
        return thirds;
    }

    public void setThirds(HashMap<String, ThirdUserEntity> thirds) {
        this.thirds = thirds;
    }

    public UserEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        pic = in.readString();
        islover = in.readByte() != 0;
        desc = in.readString();
        care_qty = in.readInt();
        fans_qty = in.readInt();
        yw_uid = in.readString();
        yw_password = in.readString();
        userPhone = in.readString();
        password = in.readString();
        sex = in.readString();
        iscare = in.readByte() == 0 ? false : true;
        thirds = (HashMap<String, ThirdUserEntity>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(pic);
        dest.writeByte((byte) (islover ? 1 : 0));
        dest.writeString(desc);
        dest.writeInt(care_qty);
        dest.writeInt(fans_qty);
        dest.writeString(yw_uid);
        dest.writeString(yw_password);
        dest.writeString(userPhone);
        dest.writeString(password);
        dest.writeString(sex);
        dest.writeByte((byte)(iscare ? 1 : 0));
        dest.writeSerializable(thirds);
    }
}
