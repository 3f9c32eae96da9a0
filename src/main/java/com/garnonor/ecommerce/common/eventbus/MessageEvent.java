/*
 * Bus event gathering Message records under an integer type: add appends each given list, keeping
 * duplicates, to one list that starts empty, and getDatas returns that same list rather than a
 * copy.
 */
package com.garnonor.ecommerce.common.eventbus;

import com.garnonor.greendao.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageEvent {
    public int type;
    private ArrayList<Message> datas = new ArrayList<>();

    public MessageEvent(int type) {
        this.type = type;
    }

    public void add(List<Message> datas) {
        this.datas.addAll(datas);
    }

    public ArrayList<Message> getDatas() {
        return datas;
    }
}
