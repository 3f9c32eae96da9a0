/*
 * One entry of ShippingList's data: a context text and its time, both kept as raw Strings with no
 * parsing.
 */
package com.garnonor.ecommerce.mall.model;

public class ShippintItem {

    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
