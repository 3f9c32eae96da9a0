package com.garnonor.ecommerce.common.eventbus;

/**
 * 退出登陆的事件
 * 
 */
public class ExitEvent {
}
