package com.garbera.camera.view.widget;

/**
 * End point of a leader line, in the owning view's coordinates.
 */
public class AnimateLabelView$Point {
	public AnimateLabelView$Point(AnimateLabelView animateLabelView) {
		this.owner = animateLabelView;
	}

	/**
	 * x and y are pixels in the owning label view's coordinate space.
	 */
	public int x;
	public int y;
	final AnimateLabelView owner;
}
