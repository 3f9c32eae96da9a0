/*
 * A Parcelable pair of one post and its label list, written and read in the same order: the post
 * first, then the labels as a typed list.
 */
package com.garnonor.ecommerce.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.DTEntityCreator;

public class DTEntity implements Parcelable {
	private PostEntity post;
	private ArrayList<LabelEntity> labels;

	public DTEntity() {
	}

	public DTEntity(Parcel in) {
		// The read order must match writeToParcel; the post's class loader lets the nested
		// Parcelable be recreated.
		post = in.readParcelable(PostEntity.class.getClassLoader());
		labels = in.createTypedArrayList(LabelEntity.CREATOR);
	}

	public PostEntity getInfo() {
		return post;
	}

	public void setInfo(PostEntity info) {
		this.post = info;
	}

	public ArrayList<LabelEntity> getP_label() {
		return labels;
	}

	public void setP_label(ArrayList<LabelEntity> p_label) {
		this.labels = p_label;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(post, flags);
		dest.writeTypedList(labels);
	}

    public static final Creator<DTEntity> CREATOR = new DTEntityCreator();
}
