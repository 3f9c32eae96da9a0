// Stand-in for the Alibaba IM SDK's YWMessage: a text, goods-focus or custom message in a local conversation.
package com.alibaba.mobileim.conversation;

public class YWMessage {

    private final YWMessageBody body;
    private final boolean custom;
    boolean mine;
    boolean read;

    YWMessage(YWMessageBody body, boolean custom) {
        this.body = body;
        this.custom = custom;
    }

    public YWMessageBody getMessageBody() {
        return body;
    }

    /** 1 once a received message has been shown in its chat screen, else 0. */
    public int getReadCount() {
        return read ? 1 : 0;
    }

    /** Used by the stand-in chat screen. */
    public boolean isMine() {
        return mine;
    }

    /** Used by the stand-in chat screen. */
    public boolean isCustom() {
        return custom;
    }
}
