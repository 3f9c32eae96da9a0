/*
 * Holds a title with a list of names and can be sent through an Android Parcel; the Parcel
 * constructor reads title then names, and CREATOR is a StyleEntityCreator.
 */
package com.garnonor.ecommerce.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.StyleEntityCreator;

public class StyleEntity implements Parcelable{
    private String title;
    private ArrayList<String> names;

    public StyleEntity() {
    }


    public StyleEntity(Parcel in) {
        title = in.readString();
        names = in.createStringArrayList();
    }

    public static final Creator<StyleEntity> CREATOR = new StyleEntityCreator();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * getName and setName act on the names list, not on a single String.
     */
    public ArrayList<String> getName() {
        return names;
    }

    public void setName(ArrayList<String> names) {
        this.names = names;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with StyleEntity(Parcel): title first, names second.
        dest.writeString(title);
        dest.writeStringList(names);
    }
}
