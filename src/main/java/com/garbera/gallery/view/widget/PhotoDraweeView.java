package com.garbera.gallery.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import unnamed.PhotoLoadListener;

/**
 * A drawee the user can zoom between 1x and 3x by pinching or double-tapping, and pan while
 * zoomed. A single tap is passed to the parent's click listener.
 */
public class PhotoDraweeView extends SimpleDraweeView {
	private static final float MAX_ZOOM = 3f;
	private final Matrix zoomMatrix = new Matrix();
	private float zoom = 1f;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public PhotoDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				zoomMatrix.postTranslate(-dx, -dy);
				keepInside();
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				zoomBy((zoom > 1f ? 1f : 2f) / zoom, e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return getParent() instanceof View && ((View) getParent()).performClick();
			}
		});
	}

	/**
	 * Shows the image through the drawee controller; once it is in, PhotoLoadListener puts the
	 * decoded bitmap into this view.
	 */
	@Override
	public void setImageURI(Uri uri) {
		setController(Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(getController())
				.setControllerListener(new PhotoLoadListener(this,
						Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), this)))
				.build());
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
		zoomMatrix.postScale(target / zoom, target / zoom, focusX, focusY);
		zoom = target;
		keepInside();
	}

	private RectF getZoomedRect() {
		RectF rect = new RectF(0, 0, getWidth(), getHeight());
		zoomMatrix.mapRect(rect);
		return rect;
	}

	/** Moves the zoomed image back so that it always covers the whole view. */
	private void keepInside() {
		RectF rect = getZoomedRect();
		float dx = rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
		float dy = rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
		zoomMatrix.postTranslate(dx, dy);
		invalidate();
	}

	/** Lets a pager swipe to the next page only once the zoomed image is panned to its edge. */
	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF rect = getZoomedRect();
		return direction < 0 ? rect.left < 0 : rect.right > getWidth();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.concat(zoomMatrix);
		super.onDraw(canvas);
		canvas.restore();
	}
}
