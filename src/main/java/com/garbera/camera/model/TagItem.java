/*
 * Parcelable tag placed on a photo at an (x, y) position. It carries a style code plus brand,
 * product, currency, price and free-text strings, and isEmpty reports whether all five text fields
 * are blank.
 */
package com.garbera.camera.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garbera.basecode.util.StringUtils;

import unnamed.TagItemCreator;

public class TagItem implements Parcelable {
	
	private float x;
	private float y;
	private int style;//type
	private String brand;
	private String product;
	private String currency;
	private String price;
	private String defined;//custom
	
	/**
	 * FeedItem passes this creator to createTypedArrayList to rebuild its tag list.
	 */
	public static final Parcelable.Creator<TagItem> CREATOR = new TagItemCreator();
	
	/**
	 * Leaves the coordinates and style at 0 and every string null.
	 */
	public TagItem(){	
	}
	
	/**
	 * The field order must mirror writeToParcel exactly: two floats, one int, then five strings in
	 * the order brand, product, currency, price, defined.
	 */
	public TagItem(Parcel source) {
		x = source.readFloat();
		y = source.readFloat();
		style = source.readInt();
		brand = source.readString();
		product = source.readString();
		currency = source.readString();
		price = source.readString();
		defined = source.readString();
	}

	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public int getStyle() {
		return style;
	}
	public void setStyle(int style) {
		this.style = style;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getDefined() {
		return defined;
	}
	public void setDefined(String defined) {
		this.defined = defined;
	}
	
	@Override	
	public int describeContents() {		
		return 0;	
	}	
	@Override	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(x);
		dest.writeFloat(y);
		dest.writeInt(style);
		dest.writeString(brand);
		dest.writeString(product);
		dest.writeString(currency);
		dest.writeString(price);
		dest.writeString(defined);
	}
	
	/**
	 * 整个数据项是否为空,只要品牌，品名，货币，价格，自定义都为空时才返回true
	 * @return 空返回true
	 */
	public boolean isEmpty() {
		// Position and style are ignored, so a tag at (0.5, 0.3) with style 2 and no text still
		// counts as empty.
		return (StringUtils.isEmpty(brand) && StringUtils.isEmpty(product) 
				&& StringUtils.isEmpty(price) && StringUtils.isEmpty(currency) 
				&& StringUtils.isEmpty(defined));
	}
}
