/*
 * A RecyclerView holder that caches child views by id in a SparseArray, so each id is searched
 * with findViewById only while it has no non-null cached entry. Its setters fetch the view through
 * that cache, apply text, an image resource, a bitmap or a Drawee controller, and return the
 * holder so calls can be chained.
 */
package com.garbera.framework.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

public class CMRecyViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views;
    private View itemView;

    public CMRecyViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<View>();
        this.itemView = itemView;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is assigned, not here.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public CMRecyViewHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public CMRecyViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public CMRecyViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public CMRecyViewHolder setImageByUrl(int viewId, String url) {
        return this;
    }

    public CMRecyViewHolder setDraweeController(int viewId, DraweeController mDraweeController) {
        SimpleDraweeView img = getView(viewId);
        img.setController(mDraweeController);
        return this;
    }

}
