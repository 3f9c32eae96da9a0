/*
 * Picking modes read from the launch Intent; only SELECT_PIC_MUL shows the done button.
 */
package com.garbera.gallery.model;

import java.io.Serializable;

public enum SelectType implements Serializable{
	/**
	 * 选择单张图片
	 */
	SELECT_PIC_SINGLE,
	/**
	 * 选择单张图片，然后裁剪
	 */
	SELECT_PIC_FOR_CROP,
	/**
	 * 选择多张图片
	 */
	SELECT_PIC_MUL;

}
