/*
 * Base for swipeable RecyclerView adapters over a list. Every row is inflated from one layout into
 * a CMRecyViewHolder, while binding and the swipe layout id are left to subclasses.
 */
package com.garbera.framework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbera.framework.widget.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public abstract class SwipeRecyViewAdapter<T> extends RecyclerSwipeAdapter<CMRecyViewHolder> {
    protected Context mContext;
    protected final int mItemLayoutId;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;

    public SwipeRecyViewAdapter(Context context,List<T> mDatas,int itemLayoutId)
    {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public CMRecyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching lets the parent's layout params apply, since
        // RecyclerView adds the view itself.
        View view = mInflater.inflate(mItemLayoutId,parent,false);
        CMRecyViewHolder viewHolder = new CMRecyViewHolder(view);
        return viewHolder;
    }



    @Override
    public int getItemCount() {
        // mDatas must not be null, or this throws.
        return mDatas.size();
    }

    @Override
    public abstract void onBindViewHolder(CMRecyViewHolder holder, int position);


    @Override
    public abstract int getSwipeLayoutResourceId(int position);

}
