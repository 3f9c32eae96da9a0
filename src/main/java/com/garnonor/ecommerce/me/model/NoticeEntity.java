/*
 * Pairs a greenDAO Message with two view flags, expand and showArrow, both false until set; the
 * expand setter is named setIsExpand rather than setExpand.
 */
package com.garnonor.ecommerce.me.model;

import com.garnonor.greendao.Message;

public class NoticeEntity {
    private boolean expand;
    private boolean showArrow;
    private Message message;

    public boolean isExpand() {
        return expand;
    }

    public void setIsExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
