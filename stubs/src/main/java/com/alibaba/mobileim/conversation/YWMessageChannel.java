// Stand-in for the Alibaba IM SDK's YWMessageChannel: builds messages.
package com.alibaba.mobileim.conversation;

public class YWMessageChannel {

    public static YWMessage createCustomMessage(YWMessageBody body) {
        return new YWMessage(body, true);
    }

    /** A message telling the service which goods the user is looking at; its content is the goods id. */
    public static YWMessage createGoodsFocusMessage(String goodsId) {
        return new YWMessage(new YWMessageBody(goodsId), false);
    }

    public static YWMessage createTextMessage(String text) {
        return new YWMessage(new YWMessageBody(text), false);
    }
}
