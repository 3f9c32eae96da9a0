/*
 * Bus event for order changes. eventType comes from the constructor, and the TYPE_ constants give
 * it the values 0 to 5 for receivers to compare against; the order list stays null until
 * setmOrders stores one by reference.
 */
package com.garnonor.ecommerce.common.eventbus;

import com.garnonor.ecommerce.mall.model.OrderEntity;

import java.util.ArrayList;

public class OrderEvent {
    private ArrayList<OrderEntity> orders;
    public static final int TYPE_CANCLE = 0;
    public static final int TYPE_DELETE = 1;
    public static final int TYPE_SURE = 2;
    public static final int TYPE_PAY = 3;
    public static final int TYPE_NOTICE = 4;
    public static final int TYPE_TUIKUAN = 5;

    public int eventType;

    public ArrayList<OrderEntity> getmOrders() {
        return orders;
    }

    public void setmOrders(ArrayList<OrderEntity> mOrders) {
        this.orders = mOrders;
    }

    public OrderEvent(int eventType) {
        this.eventType = eventType;

    }

}
