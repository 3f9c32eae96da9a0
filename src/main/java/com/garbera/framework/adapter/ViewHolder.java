package com.garbera.framework.adapter;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row holder: inflates the row layout once, keeps itself as the row's tag and caches the child
 * views by id, so each id is looked up once per row.
 */
public class ViewHolder {
    protected final Context context;
    protected final int layoutId;
    protected final View convertView;
    protected int position;
    private final SparseArray<View> views = new SparseArray<View>();

    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.layoutId = layoutId;
        this.position = position;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setTextViewText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public ViewHolder setHtmlTextViewText(int viewId, String html) {
        TextView view = getView(viewId);
        view.setText(Html.fromHtml(html));
        return this;
    }

    /**
     * Shows the image at url in a SimpleDraweeView, with placeholderResId until it has loaded.
     */
    public ViewHolder setImageResource(int viewId, String url, int placeholderResId) {
        SimpleDraweeView view = getView(viewId);
        view.getHierarchy().setPlaceholderImage(placeholderResId);
        BaseAdapterHelper.displayImageUrlViewSize(view, url);
        return this;
    }
}
