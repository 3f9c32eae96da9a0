/*
 * Carries one page of comments plus paging counters, and sends them through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle count, listdata, page and total in the same
 * order. A Parcel records no field names, so reading out of order would quietly put one counter's
 * value into another.
 */
package com.garnonor.ecommerce.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.AllCommentEntityCreator;

public class AllCommentEntity implements Parcelable {
    public static final Creator<AllCommentEntity> CREATOR = new AllCommentEntityCreator();
    private int count;
    private ArrayList<CommentEntity> listdata;
    private int page;
    private int total;

    public AllCommentEntity(){}

    /**
     * Reads back exactly what writeToParcel wrote: an int, a typed list, then two ints.
     */
    public AllCommentEntity(Parcel in){
        count = in.readInt();
        // Each element is rebuilt through CommentEntity.CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        listdata = in.createTypedArrayList(CommentEntity.CREATOR);
        page = in.readInt();
        total = in.readInt();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<CommentEntity> getListdata() {
        return listdata;
    }

    public void setListdata(ArrayList<CommentEntity> listdata) {
        this.listdata = listdata;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(listdata);
        dest.writeInt(page);
        dest.writeInt(total);
    }
}
