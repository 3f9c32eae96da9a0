package com.garbera.framework.widget.swipe.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter whose items hold a SwipeLayout with the id getSwipeLayoutResourceId gives.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);
}
