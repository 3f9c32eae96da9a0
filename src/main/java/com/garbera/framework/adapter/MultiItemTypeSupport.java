/*
 * Lets an adapter choose view type and layout per position and item.
 */
package com.garbera.framework.adapter;

public interface MultiItemTypeSupport<T>
{
    int getViewTypeCount();
    int getItemViewType(int position, T t);
    int getLayoutId(int position, T t);
}
