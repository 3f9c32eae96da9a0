/*
 * Binds rows through BaseAdapterHelper for BaseQuickAdapter. Each row uses either the single
 * layout given to the constructor or, when multi-item support is set, the layout it picks for that
 * position and item. By default convert forwards to onUpdateUi, which does nothing unless a
 * subclass overrides it.
 */
package com.garbera.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseQuickAdapter<T,BaseAdapterHelper> {

    public  MyBaseAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public MyBaseAdapter(Context context, List<T> data,int layoutResId) {
        super(context,layoutResId ,data);
    }

    public MyBaseAdapter(Context context, ArrayList<T> data, MultiItemTypeSupport<T> multiItemSupport) {
        super(context, data,multiItemSupport);
    }

    /**
     * Adapters that bind their rows in onUpdateUi instead of overriding convert go through here.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        // The helper's stored position is passed on, so onUpdateUi sees the row index as well as
        // the item.
        onUpdateUi(helper, helper.getPosition(), item);
    }

    public void onUpdateUi(ViewHolder holder, int position, T item) {
    }


    @Override
    protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        if (mMultiItemSupport != null) {
            // The item is read with data.get(position), so position must be within the data list.
            return BaseAdapterHelper.obtain(context, convertView, parent,mMultiItemSupport.getLayoutId(position,data.get(position)),position);
        } else {
            return BaseAdapterHelper.obtain(context, convertView, parent, layoutResId,position);
        }
    }

}
