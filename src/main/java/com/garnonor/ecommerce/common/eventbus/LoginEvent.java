/*
 * Bus event holding only an integer type; CallBack posts one with type 20 when a reply's sign is
 * 3.
 */
package com.garnonor.ecommerce.common.eventbus;

/**
 * 
 *  注册登陆专用事件
 */
public class LoginEvent {
	public int eventType;

	public LoginEvent(int type){
		this.eventType = type;
	}

}
