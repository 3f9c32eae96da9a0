package com.garbera.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder for list and grid adapters that build their rows themselves.
 */
public class CMListGridViewHolder extends ViewHolder {

    private CMListGridViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }

    /**
     * A null convertView inflates a new row; otherwise the holder kept on it is reused.
     */
    public static CMListGridViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CMListGridViewHolder(context, parent, layoutId, position);
        }
        CMListGridViewHolder holder = (CMListGridViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }
}
