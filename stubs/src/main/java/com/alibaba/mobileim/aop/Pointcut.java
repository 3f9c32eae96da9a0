// Stand-in for the Alibaba IM SDK's Pointcut: the page an advice customises (here the stand-in chat screen).
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
