/*
 * Holds a named group of strings that can be sent through an Android Parcel. writeToParcel writes
 * contain and then name, and the Parcel constructor reads them back in that order; CREATOR is a
 * StyleContainEntityCreator.
 */
package com.garnonor.ecommerce.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.StyleContainEntityCreator;

public class StyleContainEntity implements Parcelable{

    private ArrayList<String> contain;
    private String name;

    public StyleContainEntity() {
    }

    /**
     * Reads must match writeToParcel in order and type, since swapping these two lines would read
     * the list's data as the name.
     */
    public StyleContainEntity(Parcel in) {
        contain = in.createStringArrayList();
        name = in.readString();
    }

    public static final Creator<StyleContainEntity> CREATOR = new StyleContainEntityCreator();

    public ArrayList<String> getContain() {
        return contain;
    }

    public void setContain(ArrayList<String> contain) {
        this.contain = contain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(contain);
        dest.writeString(name);
    }
}
