/*
 * Bus event holding one unread-message count, which reads 0 until setCurrentUnreadCount stores a
 * value.
 */
package com.garnonor.ecommerce.common.eventbus;

/**
 * 获取未读消息的事件
 * 
 */
public class GetUnreadMesEvent {
	private int currentUnreadCount;

	public int getCurrentUnreadCount() {
		return currentUnreadCount;
	}

	public void setCurrentUnreadCount(int currentUnreadCount) {
		this.currentUnreadCount = currentUnreadCount;
	}
}
