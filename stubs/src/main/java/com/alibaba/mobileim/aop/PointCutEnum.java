// Stand-in for the Alibaba IM SDK's PointCutEnum: the chat-page points an advice can be bound to.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CHATTING_FRAGMENT_POINTCUT, CHATTING_FRAGMENT_UI_POINTCUT
}
