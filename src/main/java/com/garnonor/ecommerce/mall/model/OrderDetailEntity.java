/*
 * Holds the full detail of one order: its status, item list, delivery address, timing values and
 * the money figures around its total. It has only getters and setters. The one derived value is
 * getAdd_time, which scales the stored time by 1000, while both remaining-time fields come back
 * exactly as stored. OrderEntity carries the same status, money, flag and item fields, without the
 * address and times.
 */
package com.garnonor.ecommerce.mall.model;

import java.util.ArrayList;

public class OrderDetailEntity {
    private String status_name;
    /**
     * order_status is a plain int. OrderEntity defines TYPE_STATUS_ constants for such values, but
     * nothing here checks against them.
     */
    private int order_status;
    private ArrayList<OrderItemEntity> goods;
    private String order_id;
    /**
     * The address parts are kept as separate strings and never joined here, so a caller building
     * one line has to choose their order itself.
     */
    private String address_province_name;
    private String address_district_name;
    private String address_city_name;
    private String address_address;
    private String address_mobile;
    private String address_consignee;
    private long add_time;
    /**
     * Unlike add_time, these two fields are not scaled by their getters; they keep the unit in
     * which they were set.
     */
    private long expired_remaining_time;
    private long finish_remaining_time;
    /**
     * All money values are floats, so sums carry rounding: for example, 0.1f plus 0.2f gives about
     * 0.3000000119. Display code therefore has to round.
     */
    private float order_full_reduction;
    private float order_discount;
    private float freight;
    /**
     * No relation between order_amount and the goods amount, freight, discount and reduction is
     * enforced; each figure is set on its own.
     */
    private float order_amount;
    private float order_goods_amount;
    /**
     * can_remind and pay_id are ints whose values this class gives no meaning to.
     */
    private int can_remind;
    private int pay_id;

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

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

    public String getAddress_province_name() {
        return address_province_name;
    }

    public void setAddress_province_name(String address_province_name) {
        this.address_province_name = address_province_name;
    }

    public String getAddress_district_name() {
        return address_district_name;
    }

    public void setAddress_district_name(String address_district_name) {
        this.address_district_name = address_district_name;
    }

    public String getAddress_city_name() {
        return address_city_name;
    }

    public void setAddress_city_name(String address_city_name) {
        this.address_city_name = address_city_name;
    }

    public String getAddress_address() {
        return address_address;
    }

    public void setAddress_address(String address_address) {
        this.address_address = address_address;
    }

    public String getAddress_mobile() {
        return address_mobile;
    }

    public void setAddress_mobile(String address_mobile) {
        this.address_mobile = address_mobile;
    }

    public String getAddress_consignee() {
        return address_consignee;
    }

    public void setAddress_consignee(String address_consignee) {
        this.address_consignee = address_consignee;
    }

    public long getAdd_time() {
        // Returns the stored value times 1000, so a stored 1600 gives 1600000.
        return add_time*1000;
    }

    public void setAdd_time(long add_time) {
        // Stores the argument unscaled. Passing it a value already returned by getAdd_time
        // multiplies that value by 1000 a second time.
        this.add_time = add_time;
    }

    public long getExpired_remaining_time() {
        return expired_remaining_time;
    }

    public void setExpired_remaining_time(long expired_remaining_time) {
        this.expired_remaining_time = expired_remaining_time;
    }

    public float getOrder_full_reduction() {
        return order_full_reduction;
    }

    public void setOrder_full_reduction(float order_full_reduction) {
        this.order_full_reduction = order_full_reduction;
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

    public float getOrder_goods_amount() {
        return order_goods_amount;
    }

    public void setOrder_goods_amount(float order_goods_amount) {
        this.order_goods_amount = order_goods_amount;
    }

    public float getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(float order_amount) {
        this.order_amount = order_amount;
    }

    public long getFinish_remaining_time() {
        return finish_remaining_time;
    }

    public void setFinish_remaining_time(long finish_remaining_time) {
        this.finish_remaining_time = finish_remaining_time;
    }

    public int getCan_remind() {
        return can_remind;
    }

    public void setCan_remind(int can_remind) {
        this.can_remind = can_remind;
    }

    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }
}
