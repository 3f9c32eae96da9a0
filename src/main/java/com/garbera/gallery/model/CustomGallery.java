/*
 * Holds one image's file URI path, whether it is selected, and its place in the selection order,
 * with -1 meaning no place yet. writeToParcel and the Parcel constructor must keep the same field
 * order: the path string, then a byte flag, then the int index.
 */
package com.garbera.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CustomGalleryCreator;

public class CustomGallery implements Parcelable {
    public String sdcardPath = "";

    public boolean isSeleted = false;
    public Integer index_selected = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sdcardPath);
        parcel.writeByte((byte) (isSeleted ? 1 : 0));
        parcel.writeInt(index_selected);

    }

    public static final Creator<CustomGallery> CREATOR = new CustomGalleryCreator();

    public CustomGallery(Parcel parcel) {
        sdcardPath = parcel.readString();
        isSeleted = parcel.readByte() != 0;
        index_selected = parcel.readInt();
    }

    public CustomGallery() {
    }
}
