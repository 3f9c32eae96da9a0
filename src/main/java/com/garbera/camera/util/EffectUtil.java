package com.garbera.camera.util;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.garbera.camera.model.Addon;
import com.garbera.camera.view.widget.AnimateLabelView;
import com.garbera.camera.view.widget.MyHighlightView;
import com.garbera.camera.view.widget.MyImageViewDrawableOverlay;
import com.garbera.gallery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Places stickers and tag labels on the photo being edited. The stickers live in hightlistViews,
 * which the overlay draws and hit-tests; the labels are views in the image container, listed in
 * labels so that the overlay can pass taps on their dots on. clear() forgets an earlier photo's.
 */
public class EffectUtil {
	/** The stickers offered, in list order; each id is a drawable resource. */
	public static List<Addon> addonList = new ArrayList<Addon>();
	public static List<MyHighlightView> hightlistViews = new ArrayList<MyHighlightView>();
	public static List<AnimateLabelView> labels = new ArrayList<AnimateLabelView>();

	static {
		addonList.add(new Addon(R.drawable.addon_sticker_1));
		addonList.add(new Addon(R.drawable.addon_sticker_2));
		addonList.add(new Addon(R.drawable.addon_sticker_3));
	}

	public interface StickerCallback {
		/** Called when the user removes the sticker with its delete handle. */
		void onRemoveSticker(Addon sticker);
	}

	public static void clear() {
		hightlistViews.clear();
		labels.clear();
	}

	/**
	 * Adds the label to the container with its dot at (x, y) in container pixels.
	 */
	public static void addLabelEditable(MyImageViewDrawableOverlay overlay, ViewGroup container,
			AnimateLabelView label, int x, int y) {
		label.addTo(container, x, y);
		labels.add(label);
		overlay.invalidate();
	}

	public static void removeLabelEditable(MyImageViewDrawableOverlay overlay, ViewGroup container,
			AnimateLabelView label) {
		container.removeView(label);
		labels.remove(label);
		overlay.invalidate();
	}

	/**
	 * Puts the sticker in the middle of the overlay and selects it.
	 */
	public static void addStickerImage(MyImageViewDrawableOverlay overlay, Context context, Addon sticker,
			StickerCallback callback) {
		MyHighlightView view = new MyHighlightView(sticker, context.getResources().getDrawable(sticker.getId()), callback);
		view.setCenter(overlay.getWidth() / 2f, overlay.getHeight() / 2f);
		hightlistViews.add(view);
		overlay.setSelectedHighlightView(view);
	}

	/** Removes one sticker and tells its callback. */
	public static void removeStickerImage(MyImageViewDrawableOverlay overlay, MyHighlightView view) {
		hightlistViews.remove(view);
		overlay.setSelectedHighlightView(null);
		view.callback.onRemoveSticker(view.addon);
	}

	/** Removes every sticker; no callback is told. */
	public static void removeAllStickerImage(MyImageViewDrawableOverlay overlay) {
		hightlistViews.clear();
		overlay.setSelectedHighlightView(null);
	}

	/**
	 * Draws the stickers onto the canvas, scaled from the overlay's size to the canvas's, without
	 * the selection frame.
	 */
	public static void applyOnSave(Canvas canvas, MyImageViewDrawableOverlay overlay) {
		canvas.save();
		canvas.scale((float) canvas.getWidth() / overlay.getWidth(), (float) canvas.getHeight() / overlay.getHeight());
		for (MyHighlightView view : hightlistViews) {
			view.draw(canvas, false);
		}
		canvas.restore();
	}
}
