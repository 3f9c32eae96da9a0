/*
 * Extends TagItem with a label id, an owning post id, a picture and its own copies of the position
 * and text fields, and makes them Parcelable. The overridden TagItem getters and setters read and
 * write these subclass fields, so code holding a TagItem sees this label's values. Parcelling
 * writes the TagItem part first, then these fields in a fixed order that the Parcel constructor
 * reads back the same way.
 */
package com.garnonor.ecommerce.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garbera.camera.model.TagItem;

import unnamed.LabelEntityCreator;

public class LabelEntity extends TagItem implements Parcelable {
	private int labelId;
	private String dtId;
	private float posX;
	private float posY;
	private String pic;
	private int style2;
	private String brand2;
	private String product2;
	private String currency2;
	private String price2;
	private String defined2;

	public LabelEntity() {
	}

	public LabelEntity(Parcel in) {
		// The superclass part is read first to mirror writeToParcel; reading any field out of
		// order would shift every later value.
		super(in);
		labelId = in.readInt();
		dtId = in.readString();
		posX = in.readFloat();
		posY = in.readFloat();
		pic = in.readString();
		style2 = in.readInt();
		brand2 = in.readString();
		product2 = in.readString();
		currency2 = in.readString();
		price2 = in.readString();
		defined2 = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each write pairs with the read at the same position in the Parcel constructor, so a new
		// field must be added at the same place in both.
		super.writeToParcel(dest, flags);
		dest.writeInt(labelId);
		dest.writeString(dtId);
		dest.writeFloat(posX);
		dest.writeFloat(posY);
		dest.writeString(pic);
		dest.writeInt(style2);
		dest.writeString(brand2);
		dest.writeString(product2);
		dest.writeString(currency2);
		dest.writeString(price2);
		dest.writeString(defined2);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<LabelEntity> CREATOR = new LabelEntityCreator();

	public int getId() {
		return labelId;
	}

	public void setId(int id) {
		this.labelId = id;
	}

	public String getDt_id() {
		return dtId;
	}

	public void setDt_id(String dt_id) {
		this.dtId = dt_id;
	}

	/**
	 * Position and the overridden fields below are stored in this class rather than in TagItem, so
	 * setting them through TagItem's methods writes them here.
	 */
	@Override
	public float getX() {
		return posX;
	}

	@Override
	public void setX(float x) {
		this.posX = x;
	}

	@Override
	public float getY() {
		return posY;
	}

	@Override
	public void setY(float y) {
		this.posY = y;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}


	@Override
	public int getStyle() {
		return style2;
	}

	@Override
	public void setStyle(int style) {
		this.style2 = style;
	}

	@Override
	public String getBrand() {
		return brand2;
	}

	@Override
	public void setBrand(String brand) {
		this.brand2 = brand;
	}

	@Override
	public String getProduct() {
		return product2;
	}

	@Override
	public void setProduct(String product) {
		this.product2 = product;
	}

	@Override
	public String getCurrency() {
		return currency2;
	}

	@Override
	public void setCurrency(String currency) {
		this.currency2 = currency;
	}

	@Override
	public String getPrice() {
		return price2;
	}

	@Override
	public void setPrice(String price) {
		this.price2 = price;
	}

	@Override
	public String getDefined() {
		return defined2;
	}

	@Override
	public void setDefined(String defined) {
		this.defined2 = defined;
	}


}
