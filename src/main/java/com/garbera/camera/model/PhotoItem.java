/*
 * Parcelable, sortable photo record holding an image URI, a timestamp, and UI flags for checked
 * and uploaded state.
 */
package com.garbera.camera.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PhotoItemCreator;

public class PhotoItem implements Parcelable, Comparable<PhotoItem>{

	public static final Parcelable.Creator<PhotoItem> CREATOR = new PhotoItemCreator();
	private boolean checked;
	private String dateStr;
	private String imageUri;
	private long date;
	private boolean uploaded;

	
	public PhotoItem(String imageUri, long date) {
		this.imageUri= imageUri;
		this.date = date;
		// uploaded is set to false here; checked and dateStr keep their field defaults.
		uploaded = false;
	}
	public boolean isUploaded() {
		return uploaded;
	}
	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public String getImageUri() {
		return imageUri;
	}
	public void setImageUri(String imageUri) {
		this.imageUri = imageUri;
	}
	public long getDate() {
		return date;
	}
	public void setDate(long date) {
		this.date = date;
	}
	public String getDateStr() {
		return dateStr;
	}
	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only imageUri and date are parceled. After a round trip, checked and uploaded come back
		// false and dateStr comes back null.
		dest.writeString(imageUri);
		dest.writeLong(date);
	}
	/**
	 * Must read a string and then a long, matching writeToParcel.
	 */
	public PhotoItem(Parcel source) {
		imageUri = source.readString();
		date = source.readLong();
	}
	@Override
	public int compareTo(PhotoItem another) {
		// A null argument yields 1, so it never throws.
		if(another==null) return 1;
		// Sorts newest first. With this at 1000 ms and another at 5000 ms, the result is
		// positive, so this sorts after. Only equal dates compare as 0.
		long other = another.getDate();
		return other > date ? 1 : (other < date ? -1 : 0);
	}


}
