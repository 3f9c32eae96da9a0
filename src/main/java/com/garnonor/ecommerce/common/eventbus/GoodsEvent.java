/*
 * Bus event with an integer type set at construction and an optional style string that stays null
 * until setStyle is called.
 */
package com.garnonor.ecommerce.common.eventbus;

public class GoodsEvent {

	private int type;
	private String  style;

	public void setStyle(String style) {
		this.style = style;
	}

	public String getStyle() {
		return style;
	}

	public GoodsEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
