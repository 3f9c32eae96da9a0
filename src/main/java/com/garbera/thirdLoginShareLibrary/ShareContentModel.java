package com.garbera.thirdLoginShareLibrary;

import android.graphics.Bitmap;

/**
 * What to share: title, text, link and image, and the callback told of the result. Content type
 * 1 is a local image (bitmap and path); any other type shares the image URL.
 */
public class ShareContentModel {
	private String title;
	private String text;
	private String link;
	private String imageUrl;
	private String imagePath;
	private String site;
	private Bitmap bitmap;
	private int shareContentType;
	private ThirdShareCallBack shareCallBack;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getSite() {
		return site;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getShareContentType() {
		return shareContentType;
	}

	public void setShareContentType(int shareContentType) {
		this.shareContentType = shareContentType;
	}

	public ThirdShareCallBack getShareCallBack() {
		return shareCallBack;
	}

	public void setShareCallBack(ThirdShareCallBack shareCallBack) {
		this.shareCallBack = shareCallBack;
	}
}
