/*
 * Holds eight int constants for the aliwx fade, menu and left/right slide animations, each a
 * literal, running consecutively from 2131034122 to 2131034129.
 */
package com.alibaba.sdk.android.kernel;

public final class R$anim {
	public static final int aliwx_alpha_fade_in = 2131034122;
	public static final int aliwx_alpha_fade_out = 2131034123;

	public static final int aliwx_menu_in = 2131034124;
	public static final int aliwx_menu_out = 2131034125;

	public static final int aliwx_slide_left_in = 2131034126;
	public static final int aliwx_slide_left_out = 2131034127;

	public static final int aliwx_slide_right_in = 2131034128;
	public static final int aliwx_slide_right_out = 2131034129;

}
