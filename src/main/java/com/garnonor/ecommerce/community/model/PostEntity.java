/*
 * Holds one post and serves both as a Parcelable and as the ShareEntity and ReportEntity that the
 * share popup reads. getShareContentModel turns the post into share content: the first image, a
 * link built from id and type, and a title chosen by type. Parcelling writes every field in
 * declaration order, booleans as single bytes, and the Parcel constructor reads them back in that
 * order. The collect flag drives the share popup's collect label and reportState drives its report
 * button.
 */
package com.garnonor.ecommerce.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garbera.basecode.util.StringUtils;
import com.garbera.thirdLoginShareLibrary.ShareContentModel;
import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.common.model.ShareEntity;

import unnamed.PostEntityCreator;

public class PostEntity implements Parcelable, ReportEntity, ShareEntity {
	private String postId;
	private String title;
	/**
	 * Post kind kept as a string; "3" and "2" choose special share titles, and SharePopupWindow
	 * skips sharing when it is null.
	 */
	private String type;
	private String pic;
	private String videoUrl;
	private String videoLength;
	private String videoType;
	private String labels;
	private String userId;
	private String user;
	private boolean lover;
	private String loverDesc;
	private String photo;
	private int readQty;
	private int replyQty;
	private int likeQty;
	private String content;
	private String num;
	private String reason;
	private String pushState;
	private boolean care;
	private boolean like;
	/**
	 * Read through iscollect to pick the share popup's collect label and icon.
	 */
	private boolean collect;
	private long publishTime;
	private long collectTime;
	private long likeTime;
	private String products;
	/**
	 * A string rather than a boolean: "1" makes the share popup show the post as already reported,
	 * and null hides the report button.
	 */
	private String reportState;

	public PostEntity() {
	}

	public PostEntity(Parcel in) {
		postId = in.readString();
		title = in.readString();
		type = in.readString();
		pic = in.readString();
		videoUrl = in.readString();
		videoLength = in.readString();
		videoType = in.readString();
		labels = in.readString();
		userId = in.readString();
		user = in.readString();
		// Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
		lover = in.readByte() != 0;
		loverDesc = in.readString();
		photo = in.readString();
		readQty = in.readInt();
		replyQty = in.readInt();
		likeQty = in.readInt();
		content = in.readString();
		num = in.readString();
		reason = in.readString();
		pushState = in.readString();
		care = in.readByte() != 0;
		like = in.readByte() != 0;
		collect = in.readByte() != 0;
		publishTime = in.readLong();
		collectTime = in.readLong();
		likeTime = in.readLong();
		products = in.readString();
		// The last read matches the last write; the order in this constructor must stay identical
		// to writeToParcel.
		reportState = in.readString();
	}

	public boolean islover() {
		return lover;
	}

	public void setIslover(boolean islover) {
		this.lover = islover;
	}

	/**
	 * getId and setId satisfy the shared entity interfaces and store postId.
	 */
	@Override
	public String getId() {
		return postId;
	}

	@Override
	public void setId(String id) {
		this.postId = id;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public ShareContentModel getShareContentModel() {
		// A new model is built on each call. The image is the part of pic before the first comma,
		// so "a.jpg,b.jpg" gives "a.jpg", a pic without commas is used whole, and a null pic
		// leaves the image null.
		ShareContentModel share = new ShareContentModel();
		//设置图片链接 (the first photo: a post's pic lists its photos comma-separated)
		share.setImageUrl(getPic() == null ? null : getPic().split(",")[0]);
		//生成线上分享页面
		share.setLink("http://app.example:25555/share?id="+getId()
				+"&type="+getType());
		// Type "3" builds a title from the user and the post title, and type "2" one from the user
		// name alone. Any other type uses the content, or a fixed app name when the content is
		// empty. For example, type "1" with content "hello" gives the title "hello".
		if(type.equals("3")){
			share.setTitle(user + "xxx"+"的视频体验【" + title + "】，快来看看吧~");
		}else if(type.equals("2")){
			share.setTitle(user + "的晒物，快来看看吧~");
		}else{
			share.setTitle(StringUtils.isEmpty(getContent()) ? "示例应用" : getContent());
		}
		// The model carries the image, link and title from this post, with the text left empty.
		share.setText("");
		return share;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getPic() {
		return pic;
	}

	@Override
	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getV_url() {
		return videoUrl;
	}

	public void setV_url(String v_url) {
		this.videoUrl = v_url;
	}

	public String getV_long() {
		return videoLength;
	}

	public void setV_long(String v_long) {
		this.videoLength = v_long;
	}

	public String getV_type() {
		return videoType;
	}

	public void setV_type(String v_type) {
		this.videoType = v_type;
	}

	public String getLabels() {
		return labels;
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public String getUser_id() {
		return userId;
	}

	public void setUser_id(String user_id) {
		this.userId = user_id;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getLover_desc() {
		return loverDesc;
	}

	public void setLover_desc(String lover_desc) {
		this.loverDesc = lover_desc;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public int getRead_qty() {
		return readQty;
	}

	public void setRead_qty(int read_qty) {
		this.readQty = read_qty;
	}

	public int getReply_qty() {
		return replyQty;
	}

	public void setReply_qty(int reply_qty) {
		this.replyQty = reply_qty;
	}

	public int getLike_qty() {
		return likeQty;
	}

	public void setLike_qty(int like_qty) {
		this.likeQty = like_qty;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public void setContent(String content) {
		this.content = content;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getIspush() {
		return pushState;
	}

	public void setIspush(String ispush) {
		this.pushState = ispush;
	}

	public boolean iscare() {
		return care;
	}

	public void setIscare(boolean iscare) {
		this.care = iscare;
	}

	public boolean islike() {
		return like;
	}

	public void setIslike(boolean islike) {
		this.like = islike;
	}

	@Override
	public boolean iscollect() {
		return collect;
	}

	@Override
	public void setIscollect(boolean iscollect) {
		this.collect = iscollect;
	}

	public long getPublish_time() {
		return publishTime;
	}

	public void setPublish_time(long publish_time) {
		this.publishTime = publish_time;
	}

	public long getCollect_time() {
		return collectTime;
	}

	public void setCollect_time(long collect_time) {
		this.collectTime = collect_time;
	}

	public long getLike_time() {
		return likeTime;
	}

	public void setLike_time(long like_time) {
		this.likeTime = like_time;
	}

	public String getProducts() {
		return products;
	}

	public void setProducts(String products) {
		this.products = products;
	}

	/**
	 * The interface's isreport accessors map onto reportState.
	 */
	@Override
	public String getIsreport() {
		return reportState;
	}

	@Override
	public void setIsreport(String isreport) {
		this.reportState = isreport;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order defines the Parcel format read by the Parcel constructor; a new field
		// must go in at the same position in both.
		dest.writeString(postId);
		dest.writeString(title);
		dest.writeString(type);
		dest.writeString(pic);
		dest.writeString(videoUrl);
		dest.writeString(videoLength);
		dest.writeString(videoType);
		dest.writeString(labels);
		dest.writeString(userId);
		dest.writeString(user);
		dest.writeByte((byte) (lover ? 1 : 0));
		dest.writeString(loverDesc);
		dest.writeString(photo);
		dest.writeInt(readQty);
		dest.writeInt(replyQty);
		dest.writeInt(likeQty);
		dest.writeString(content);
		dest.writeString(num);
		dest.writeString(reason);
		dest.writeString(pushState);
		dest.writeByte((byte) (care ? 1 : 0));
		dest.writeByte((byte) (like ? 1 : 0));
		dest.writeByte((byte) (collect ? 1 : 0));
		dest.writeLong(publishTime);
		dest.writeLong(collectTime);
		dest.writeLong(likeTime);
		dest.writeString(products);
		dest.writeString(reportState);
	}

    /**
     * The CREATOR field that Parcelable requires, supplied by PostEntityCreator.
     */
    public static final Creator<PostEntity> CREATOR = new PostEntityCreator();

	/**
	 * Always returns null, and setDt_id below ignores its argument, so a post keeps no dt id of
	 * its own.
	 */
	@Override
	public String getDt_id() {
		return null;
	}

	@Override
	public void setDt_id(String dt_id) {

	}
}
