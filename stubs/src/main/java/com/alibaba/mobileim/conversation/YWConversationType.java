// Stand-in for the Alibaba IM SDK's YWConversationType.
package com.alibaba.mobileim.conversation;

public enum YWConversationType {
    P2P(1), SHOP(2);

    private final int value;

    YWConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
