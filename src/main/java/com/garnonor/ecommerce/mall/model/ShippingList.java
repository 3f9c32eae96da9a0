/*
 * Holds a tracking result: scalar fields message, nu, ischeck, com, status, condition, state and
 * stateName, plus data, a list of ShippintItem entries. Every scalar is a String, including
 * ischeck, status and state, so comparisons must be made on string values. Unlike OrderItemEntity
 * or StyleEntity, it implements neither Serializable nor Parcelable.
 */
package com.garnonor.ecommerce.mall.model;

import java.util.ArrayList;

public class ShippingList{

    private String message;
    private String nu;
    private String ischeck;
    private String com;
    private String status;
    private String condition;
    private String state;
    private String stateName;
    /**
     * data is held by reference and is null until setData is called, and getData returns that same
     * list.
     */
    private ArrayList<ShippintItem> data;

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The snake_case accessor state_name reads the camelCase stateName field.
     */
    public String getState_name() {
        return stateName;
    }

    public void setState_name(String stateName) {
        this.stateName = stateName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<ShippintItem> getData() {
        return data;
    }

    public void setData(ArrayList<ShippintItem> data) {
        this.data = data;
    }
}
