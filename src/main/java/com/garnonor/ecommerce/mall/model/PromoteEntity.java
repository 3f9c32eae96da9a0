/*
 * Holds one promotion's type, title and extra content as strings and passes them through a Parcel
 * in a fixed order.
 */
package com.garnonor.ecommerce.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PromoteEntityCreator;

public class PromoteEntity implements Parcelable {
    /**
     * Static creator field that the platform looks up by name to rebuild a PromoteEntity from a
     * parcel.
     */
    public static final Creator<PromoteEntity> CREATOR = new PromoteEntityCreator();
    private String type;
    private String title;
    private String ext_content;

    public PromoteEntity() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; reordering either side swaps
     * the fields.
     */
    public PromoteEntity(Parcel in) {
        type = in.readString();
        title = in.readString();
        ext_content = in.readString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExt_content() {
        return ext_content;
    }

    public void setExt_content(String ext_content) {
        this.ext_content = ext_content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and comes back as null.
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(ext_content);
    }
}
