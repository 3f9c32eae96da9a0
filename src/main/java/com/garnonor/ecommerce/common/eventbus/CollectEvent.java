/*
 * Bus event describing a collect change: type holds one of the TYPE_ constants, action is
 * ACTION_ADD or ACTION_REMOVE, and data carries a payload of any type T.
 */
package com.garnonor.ecommerce.common.eventbus;

/**
 * 
 *  已收藏eventbus
 */
public class CollectEvent<T> {
	private int type;//收藏类型
	public final static int TYPE_ZT = 0;//主题
	public final static int TYPE_PC = 1;//帖子
	public final static int TYPE_DT = 2;//动态
	public final static int TYPE_ZP = 3;//作品
	private int action; //0:取消收藏;1:收藏
	public final static int ACTION_REMOVE = 0;
	public final static int ACTION_ADD = 1;
	private T data;

	/**
	 * Leaves type and action at 0, which reads as TYPE_ZT with ACTION_REMOVE until the setters
	 * run.
	 */
	public CollectEvent() {
	}

	public CollectEvent(int type,int action){
		this.type = type;
		this.action = action;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getAction() {
		return action;
	}
	public void setAction(int action) {
		this.action = action;
	}
	public T getData() {
		return data;
	}
	public void setData(T data) {
		this.data = data;
	}
}
