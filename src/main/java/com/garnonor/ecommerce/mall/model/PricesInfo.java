/*
 * Holds the amount figures shown for an order: full reduction, freight, discount, goods amount,
 * order amount and real goods amount, each stored just as given.
 */
package com.garnonor.ecommerce.mall.model;

/**
 * 显示金额相关
 */
public class PricesInfo {
    private float fullReduceAmount;
    private float freight;
    private float discountAmount;
    /**
     * goodsAmount is an int while the other amounts are float, so it cannot hold a fractional
     * value such as 12.5.
     */
    private int goodsAmount;
    /**
     * Nothing here computes orderAmount from the other fields, so a caller must set it or it reads
     * 0.
     */
    private float orderAmount;
    private float goodsRealAmount;

    public float getFull_reduce_amount() {
        return fullReduceAmount;
    }

    public void setFull_reduce_amount(float fullReduceAmount) {
        this.fullReduceAmount = fullReduceAmount;
    }

    public float getFreight() {
        return freight;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public float getDiscount_amount() {
        return discountAmount;
    }

    public void setDiscount_amount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getGoods_amount() {
        return goodsAmount;
    }

    public void setGoods_amount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public float getOrder_amount() {
        return orderAmount;
    }

    public void setOrder_amount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setGoods_real_amount(float goodsRealAmount) {
        this.goodsRealAmount = goodsRealAmount;
    }

    public float getGoods_real_amount() {
        return goodsRealAmount;
    }
}
