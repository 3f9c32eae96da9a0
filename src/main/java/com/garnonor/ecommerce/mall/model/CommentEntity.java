/*
 * Holds one user comment and moves it through an Android Parcel. The Parcel constructor reads
 * content, uid, avatar, nickname, add_time and user_islover in exactly the order writeToParcel
 * writes them. A new field has to be added at the same position in both.
 */
package com.garnonor.ecommerce.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CommentEntityCreator;

public class CommentEntity implements Parcelable {
    public static final Creator<CommentEntity> CREATOR = new CommentEntityCreator();
    private String content;
    private String uid;
    private String user_avatar;
    private String user_nickname;
    private long add_time;

    public CommentEntity() {
    }

    public boolean isUser_islover() {
        return user_islover;
    }

    public void setUser_islover(boolean user_islover) {
        this.user_islover = user_islover;
    }

    private boolean user_islover;

    public CommentEntity(Parcel in){
        content = in.readString();
        uid = in.readString();
        user_avatar = in.readString();
        user_nickname = in.readString();
        // add_time goes through the Parcel raw, without the multiplication in getAdd_time, so a
        // parcel round trip leaves the stored value unchanged.
        add_time = in.readLong();
        // The boolean travels as one byte. writeToParcel writes 1 for true and 0 for false, and
        // any byte other than 1 reads back as false.
        user_islover = in.readByte() == 1;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public long getAdd_time() {
        // Returns the stored value times 1000, so a stored 1500 comes back as 1500000. setAdd_time
        // stores its argument unscaled, so passing this result back into it multiplies it by 1000
        // again.
        return add_time*1000;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(uid);
        dest.writeString(user_avatar);
        dest.writeString(user_nickname);
        dest.writeLong(add_time);
        dest.writeByte(user_islover ? (byte)1 : 0);
    }

}
