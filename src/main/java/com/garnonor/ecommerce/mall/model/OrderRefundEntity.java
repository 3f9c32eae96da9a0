/*
 * Groups a service record: an id, a status name and the list of OrderItemEntity goods it covers,
 * with snake_case accessors over camelCase fields.
 */
package com.garnonor.ecommerce.mall.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderRefundEntity implements Serializable {

    private String serviceId;
    private String serviceStatusName;
    /**
     * Kept by reference: getGoods hands back the same list setGoods received, and it stays null
     * until set.
     */
    private ArrayList<OrderItemEntity> goods;

    public ArrayList<OrderItemEntity> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<OrderItemEntity> goods) {
        this.goods = goods;
    }

    public String getService_id() {
        return serviceId;
    }

    public void setService_id(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getService_status_name() {
        return serviceStatusName;
    }

    public void setService_status_name(String serviceStatusName) {
        this.serviceStatusName = serviceStatusName;
    }
}
