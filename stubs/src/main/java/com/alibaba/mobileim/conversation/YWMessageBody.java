// Stand-in for the Alibaba IM SDK's YWMessageBody: the content of a message.
package com.alibaba.mobileim.conversation;

public class YWMessageBody {

    private String content;

    public YWMessageBody() {
    }

    YWMessageBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
