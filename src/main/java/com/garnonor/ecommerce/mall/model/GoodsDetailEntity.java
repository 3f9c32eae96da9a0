/*
 * Bundles what is shown for one product: the Goods itself, its style lists, its promotions and a
 * page of comments. The whole bundle goes through a single Android Parcel. writeToParcel writes
 * six parts in order, and the Parcel constructor reads them in the same order. Typed lists are
 * rebuilt through each element type's CREATOR, while goods and comments go through writeParcelable
 * and readParcelable, which record the concrete class so it can be found again on read.
 */
package com.garnonor.ecommerce.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.GoodsDetailEntityCreator;

public class GoodsDetailEntity implements Parcelable {
    private ArrayList<GoodsStyle> all_goods_style;
    private Goods goods;
    private ArrayList<StyleEntity> style;
    private ArrayList<StyleContainEntity> style_contain;
    private ArrayList<PromoteEntity> promotes;
    private AllCommentEntity comments;

    public GoodsDetailEntity() {
    }

    public GoodsDetailEntity(Parcel in) {
        // Reads must mirror writeToParcel: lists sit at positions 1, 3, 4 and 5, and single
        // objects at 2 and 6. Reading style before goods, for example, would decode the wrong
        // bytes.
        all_goods_style = in.createTypedArrayList(GoodsStyle.CREATOR);
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        // A goods written as null comes back as null.
        goods = in.readParcelable(Goods.class.getClassLoader());
        style = in.createTypedArrayList(StyleEntity.CREATOR);
        style_contain = in.createTypedArrayList(StyleContainEntity.CREATOR);
        promotes = in.createTypedArrayList(PromoteEntity.CREATOR);
        // comments is read last because writeToParcel writes it last. Its own counters and list
        // are unpacked by AllCommentEntity's Parcel constructor.
        comments = in.readParcelable(AllCommentEntity.class.getClassLoader());
    }

    public ArrayList<GoodsStyle> getAll_goods_style() {
        return all_goods_style;
    }

    public void setAll_goods_style(ArrayList<GoodsStyle> all_goods_style) {
        this.all_goods_style = all_goods_style;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public ArrayList<StyleEntity> getStyle() {
        return style;
    }

    public void setStyle(ArrayList<StyleEntity> style) {
        this.style = style;
    }

    public ArrayList<StyleContainEntity> getStyle_contain() {
        return style_contain;
    }

    public void setStyle_contain(ArrayList<StyleContainEntity> style_contain) {
        this.style_contain = style_contain;
    }

    public ArrayList<PromoteEntity> getPromotes() {
        return promotes;
    }

    public void setPromotes(ArrayList<PromoteEntity> promotes) {
        this.promotes = promotes;
    }

    public AllCommentEntity getComments() {
        return comments;
    }

    public void setComments(AllCommentEntity comments) {
        this.comments = comments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(all_goods_style);
        // flags is passed down so each nested object is written under the same flags this call
        // received.
        dest.writeParcelable(goods, flags);
        dest.writeTypedList(style);
        dest.writeTypedList(style_contain);
        dest.writeTypedList(promotes);
        dest.writeParcelable(comments, flags);
    }

    public static final Creator<GoodsDetailEntity> CREATOR = new GoodsDetailEntityCreator();
}
