/*
 * Bus event with an integer type and a list of strings. The no-argument constructor leaves type at
 * 0, and data stays null until setData is called.
 */
package com.garnonor.ecommerce.common.eventbus;

import java.util.ArrayList;

public class PayEvent {


    private int type;

    private ArrayList<String> data;

    public PayEvent() {

    }

    public PayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}
