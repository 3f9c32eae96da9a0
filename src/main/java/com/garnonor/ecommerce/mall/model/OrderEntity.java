/*
 * Holds the summary of one order: its items, id, status code and name, money figures and two int
 * flags. It is Serializable, so an instance can be written whole with Java serialization. The
 * status constants are plain ints that order_status can be compared with, but the class itself
 * never uses them.
 */
package com.garnonor.ecommerce.mall.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderEntity implements Serializable {
    /**
     * Each constant's name repeats its value, e.g. TYPE_STATUS_30 is 30. Changing a value without
     * renaming the constant would make the name misleading.
     */
    public static final int TYPE_STATUS_5 = 5;
    public static final int TYPE_STATUS_10 = 10;
    public static final int TYPE_STATUS_15 = 15;
    public static final int TYPE_STATUS_30 = 30;
    public static final int TYPE_STATUS_40 = 40;
    public static final int TYPE_STATUS_55 = 55;
    public static final int TYPE_STATUS_80 = 80;
    public static final int TYPE_STATUS_90 = 90;
    /**
     * When an order is serialized, this list is written with it. That only succeeds if every
     * element is itself Serializable.
     */
    private ArrayList<OrderItemEntity> goods;
    private String order_id;
    private int order_status;
    private String status_name;
    /**
     * The money figures are floats, set independently; order_amount is never recomputed from the
     * others here.
     */
    private float order_goods_amount;
    private float order_amount;
    private float order_discount;
    private float freight;
    private float order_full_reduction;
    /**
     * can_remind and pay_id are plain ints with no checked range.
     */
    private int can_remind;
    private int pay_id;

    public ArrayList<OrderItemEntity> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<OrderItemEntity> goods) {
        this.goods = goods;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public float getOrder_goods_amount() {
        return order_goods_amount;
    }

    public void setOrder_goods_amount(float order_goods_amount) {
        this.order_goods_amount = order_goods_amount;
    }

    public float getOrder_discount() {
        return order_discount;
    }

    public void setOrder_discount(float order_discount) {
        this.order_discount = order_discount;
    }

    public float getFreight() {
        return freight;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public float getOrder_full_reduction() {
        return order_full_reduction;
    }

    public void setOrder_full_reduction(float order_full_reduction) {
        this.order_full_reduction = order_full_reduction;
    }

    public float getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(float order_amount) {
        this.order_amount = order_amount;
    }

    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    public int getCan_remind() {
        return can_remind;
    }

    public void setCan_remind(int can_remind) {
        this.can_remind = can_remind;
    }
}
