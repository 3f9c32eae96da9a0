package com.garbera.camera.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.garbera.camera.model.Addon;
import com.garbera.camera.util.EffectUtil;

/**
 * One sticker on the overlay: its drawable placed by a centre, a scale and a rotation, in overlay
 * pixels. When selected it shows a frame, a red delete handle at its top-left corner and a white
 * scale-and-turn handle at its bottom-right corner.
 */
public class MyHighlightView {
	private static final float HANDLE_RADIUS = 24;
	public final Addon addon;
	public final EffectUtil.StickerCallback callback;
	private final Drawable drawable;
	private final int width, height;
	private float centerX, centerY, scale = 1, rotation;
	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyHighlightView(Addon addon, Drawable drawable, EffectUtil.StickerCallback callback) {
		this.addon = addon;
		this.drawable = drawable;
		this.callback = callback;
		width = Math.max(1, drawable.getIntrinsicWidth());
		height = Math.max(1, drawable.getIntrinsicHeight());
		drawable.setBounds(0, 0, width, height);
	}

	private Matrix getMatrix() {
		matrix.setTranslate(-width / 2f, -height / 2f);
		matrix.postScale(scale, scale);
		matrix.postRotate(rotation);
		matrix.postTranslate(centerX, centerY);
		return matrix;
	}

	/** Corners in overlay pixels: top-left, top-right, bottom-right, bottom-left. */
	private float[] getCorners() {
		float[] points = {0, 0, width, 0, width, height, 0, height};
		getMatrix().mapPoints(points);
		return points;
	}

	public void setCenter(float x, float y) {
		centerX = x;
		centerY = y;
	}

	public void moveBy(float dx, float dy) {
		centerX += dx;
		centerY += dy;
	}

	/**
	 * Scales and turns the sticker about its centre so that its bottom-right corner follows the
	 * point. The scale stays at least 0.2.
	 */
	public void dragCornerTo(float x, float y) {
		float dx = x - centerX, dy = y - centerY;
		scale = Math.max(0.2f, (float) (Math.hypot(dx, dy) / Math.hypot(width / 2f, height / 2f)));
		rotation = (float) Math.toDegrees(Math.atan2(dy, dx) - Math.atan2(height, width));
	}

	public boolean contains(float x, float y) {
		Matrix inverse = new Matrix();
		getMatrix().invert(inverse);
		float[] point = {x, y};
		inverse.mapPoints(point);
		return point[0] >= 0 && point[0] <= width && point[1] >= 0 && point[1] <= height;
	}

	public boolean hitDelete(float x, float y) {
		float[] corners = getCorners();
		return Math.hypot(corners[0] - x, corners[1] - y) <= HANDLE_RADIUS * 1.5f;
	}

	public boolean hitResize(float x, float y) {
		float[] corners = getCorners();
		return Math.hypot(corners[4] - x, corners[5] - y) <= HANDLE_RADIUS * 1.5f;
	}

	public void draw(Canvas canvas, boolean selected) {
		canvas.save();
		canvas.concat(getMatrix());
		drawable.draw(canvas);
		canvas.restore();
		if (selected) {
			float[] corners = getCorners();
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2);
			paint.setColor(Color.WHITE);
			for (int i = 0; i < 8; i += 2) {
				canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], paint);
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.RED);
			canvas.drawCircle(corners[0], corners[1], HANDLE_RADIUS, paint);
			paint.setColor(Color.WHITE);
			canvas.drawCircle(corners[4], corners[5], HANDLE_RADIUS, paint);
		}
	}
}
