/*
 * Carries one delivery address: the consignee and phone, the ids and display names of province,
 * city and district, the street address, and two flags for the default address and list selection.
 * It travels between components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR is the static field the platform looks
 * up when unparcelling.
 */
package com.garnonor.ecommerce.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AddressEntityCreator;

public class AddressEntity implements Parcelable {
    /**
     * Android reads this static field by name when restoring an AddressEntity from a parcel.
     */
    public static final Creator<AddressEntity> CREATOR = new AddressEntityCreator();
    private int addr_id;
    private String consignee;
    private String mobile;
    private String zipCode;
    private int province_id;
    private String province_cn;
    private int city_id;
    private String city_cn;
    private int district_id;
    private String district_cn;
    private String address;
    private boolean is_default;
    /**
     * select is parcelled as well, so a chosen state survives being sent in an intent.
     */
    private boolean select;

    /**
     * The empty constructor leaves ints at 0, booleans false and strings null.
     */
    public AddressEntity() {
    }

    /**
     * Must read the same types in the same order as writeToParcel; adding a field means changing
     * both together, or every later field is misread.
     */
    public AddressEntity(Parcel in) {
        addr_id = in.readInt();
        consignee = in.readString();
        mobile = in.readString();
        zipCode = in.readString();
        province_id = in.readInt();
        province_cn = in.readString();
        city_id = in.readInt();
        city_cn = in.readString();
        district_id = in.readInt();
        district_cn = in.readString();
        address = in.readString();
        // Booleans travel as a byte; any value other than 1 reads back as false.
        is_default = in.readByte() == 1;
        select = in.readByte() == 1;
    }

    public int getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(int addr_id) {
        this.addr_id = addr_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getProvince_cn() {
        return province_cn;
    }

    public void setProvince_cn(String province_cn) {
        this.province_cn = province_cn;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_cn() {
        return city_cn;
    }

    public void setCity_cn(String city_cn) {
        this.city_cn = city_cn;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public void setDistrict_cn(String district_cn) {
        this.district_cn = district_cn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean is_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** Province, city and district names joined with no separator, as the region picker shows them. */
    public String getRegionAddress() {
        // A null part shows as the text null: province "A", city null and district "B" give
        // "AnullB".
        return province_cn + city_cn + district_cn;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(addr_id);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(zipCode);
        dest.writeInt(province_id);
        dest.writeString(province_cn);
        dest.writeInt(city_id);
        dest.writeString(city_cn);
        dest.writeInt(district_id);
        dest.writeString(district_cn);
        dest.writeString(address);
        // Written as 1 or 0 to match the == 1 check in the Parcel constructor.
        dest.writeByte(is_default ? (byte) 1 : 0);
        dest.writeByte(select ? (byte) 1 : 0);
    }
}
