/*
 * Parcelable model that pairs an image path with its tag list, so a feed entry can travel between
 * Android components in an Intent or Bundle.
 */
package com.garbera.camera.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.FeedItemCreator;

public class FeedItem implements Parcelable{
	
	private String imgPath;
	private List<TagItem> tagList;
	
	public static final Parcelable.Creator<FeedItem> CREATOR = new FeedItemCreator();
	
	public FeedItem(){}
	
	public FeedItem(List<TagItem> tagList, String imgPath) {
		this.imgPath = imgPath;
		this.tagList = tagList;
	}
	/**
	 * Reads in the same order that writeToParcel writes: the path first, then the tag list rebuilt
	 * with TagItem.CREATOR. Reordering either side breaks unparceling.
	 */
	public FeedItem(Parcel source) {
		imgPath = source.readString();
		tagList = source.createTypedArrayList(TagItem.CREATOR);
	}

	public List<TagItem> getTagList() {
		return tagList;
	}
	public void setTagList(List<TagItem> tagList) {
		this.tagList = tagList;
	}
	public String getImgPath() {
		return imgPath;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(imgPath);
		dest.writeTypedList(tagList);
	}
}
