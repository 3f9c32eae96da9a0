/*
 * Tells subclasses whether a recycled row is now showing a different item, so listeners are
 * attached only when the bound item changes.
 */
package com.garbera.framework.adapter;

import android.content.Context;

import java.util.List;

public abstract class EnhancedQuickAdapter<T> extends MyBaseAdapter<T> {

  public EnhancedQuickAdapter(Context context, int layoutResId) {
    super(context, layoutResId);
  }

  public EnhancedQuickAdapter(Context context, List<T> data, int layoutResId) {
    super(context, data, layoutResId);
  }

  @Override protected final void convert(BaseAdapterHelper helper, T item) {
    // True for a fresh helper or one last bound to an item that is not equal, e.g. a row reused
    // for item B after item A.
    boolean shouldInvoke = helper.associatedObject == null || !helper.associatedObject.equals(item);
    helper.associatedObject = item;
    convert(helper, item, shouldInvoke);
  }

  protected abstract void convert(BaseAdapterHelper helper, T item, boolean invokeSetListeners);

}
