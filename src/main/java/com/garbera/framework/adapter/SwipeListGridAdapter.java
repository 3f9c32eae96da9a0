/*
 * Base for swipeable list or grid adapters backed by a list. Count, item and id come straight from
 * that list, rows are built from one layout through CMListGridViewHolder, and subclasses supply
 * the swipe layout id and fill each row.
 */
package com.garbera.framework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbera.framework.widget.swipe.adapters.BaseSwipeAdapter;

import java.util.List;

public abstract class SwipeListGridAdapter<T> extends BaseSwipeAdapter {
    protected Context mContext;
	protected final int mItemLayoutId;
	protected LayoutInflater mInflater;
	/**
	 * Must not be null, since getCount and getItem read it directly.
	 */
	public List<T> mDatas;

    public SwipeListGridAdapter(Context context,List<T> mDatas,int itemLayoutId)
    {
        mContext = context;
		mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
		mItemLayoutId = itemLayoutId;
    }

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

    public abstract void convert(CMListGridViewHolder helper, int position);

	@Override
	public abstract void fillValues(int position, View convertView);

	@Override
	public View generateView(int position, ViewGroup parent) {
		// Passes null in place of a recycled view, and only the new holder's root view is
		// returned.
		CMListGridViewHolder viewHolder = CMListGridViewHolder.get(mContext,
				null, parent, mItemLayoutId, position);
		return viewHolder.getConvertView();
	}

	@Override
	public abstract int getSwipeLayoutResourceId(int position);

}
