/*
 * Binds list rows through a reusable holder. obtain hands back a holder, inflating a new row when
 * there is no recycled row or the recycled one was built for another layout. Each chained setter
 * finds its child through the holder's per-row view cache, changes it and returns the helper so
 * calls can be strung together. Images go through Fresco: a SimpleDraweeView gets a new controller
 * built over its old one, and a view with a fixed layout size has its request resized to that
 * size.
 */
package com.garbera.framework.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * The holder every quick adapter binds its rows through. obtain reuses the holder kept on a
 * recycled row when it was built for the same layout.
 */
public class BaseAdapterHelper extends ViewHolder {

    /**
     * The item this row was last bound to, kept for EnhancedQuickAdapter.
     */
    public Object associatedObject;

    /**
     * Protected, so rows are made through obtain, which chooses between a new row and a recycled
     * one.
     */
    protected BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }

    public static BaseAdapterHelper obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // convertView must be a row built by this class, since its tag is cast to
        // BaseAdapterHelper; a tag of another type throws ClassCastException. A layout mismatch
        // falls back to inflating rather than reusing.
        if (convertView == null || ((BaseAdapterHelper) convertView.getTag()).layoutId != layoutId) {
            return new BaseAdapterHelper(context, parent, layoutId, position);
        }
        BaseAdapterHelper helper = (BaseAdapterHelper) convertView.getTag();
        // The same holder now serves a different row, so its position is brought up to date before
        // binding.
        helper.position = position;
        return helper;
    }

    public int getPosition() {
        return position;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseAdapterHelper setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // The resource id is resolved to a color through the context's Resources before it is
        // applied.
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    public BaseAdapterHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseAdapterHelper setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        // false maps to GONE, not INVISIBLE, so the view also gives up its layout space; use the
        // int overload to keep the space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public BaseAdapterHelper setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseAdapterHelper setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public BaseAdapterHelper setClickAble(int viewId, boolean clickable) {
        getView(viewId).setClickable(clickable);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Loads url through a new controller that plays animated images.
     */
    public BaseAdapterHelper setDraweeController(int viewId, String url) {
        SimpleDraweeView view = getView(viewId);
        // Passing the current controller as the old one lets Fresco reuse it; unlike showThumb, no
        // resize is asked for here.
        view.setController(Fresco.newDraweeControllerBuilder().setOldController(view.getController())
                .setUri(url).setAutoPlayAnimations(true).build());
        return this;
    }

    public BaseAdapterHelper setImageUrlWithViewSize(int viewId, String url) {
        // The cast assumes the view under viewId is a SimpleDraweeView; any other type throws
        // ClassCastException.
        displayImageUrlViewSize((SimpleDraweeView) getView(viewId), url);
        return this;
    }

    public BaseAdapterHelper setImageUrlWithViewSize(int viewId, String url, int placeholderResId) {
        // Goes through ViewHolder.setImageResource, which sets the placeholder and then calls
        // displayImageUrlViewSize; the cast holds because that method returns this.
        return (BaseAdapterHelper) setImageResource(viewId, url, placeholderResId);
    }

    /**
     * Decodes the image no larger than the view's fixed layout size; a view that wraps or matches
     * its parent gets the image at full size.
     */
    public static void displayImageUrlViewSize(SimpleDraweeView view, String url) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A null url clears the image. Example: a view laid out at 120 by 80 px with a url goes to
        // showThumb with ResizeOptions(120, 80).
        if (url == null || lp == null || lp.width <= 0 || lp.height <= 0) {
            view.setImageURI(url == null ? null : Uri.parse(url));
        } else {
            showThumb(Uri.parse(url), view, lp.width, lp.height);
        }
    }

    public static void showThumb(Uri uri, SimpleDraweeView view, int width, int height) {
        // The resize is applied while decoding, so memory follows the view's size rather than the
        // source image's size.
        view.setController(Fresco.newDraweeControllerBuilder().setOldController(view.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(width, height)).build())
                .build());
    }
}
