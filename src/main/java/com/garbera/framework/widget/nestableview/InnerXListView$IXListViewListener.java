package com.garbera.framework.widget.nestableview;

/**
 * onRefresh fires on release past the refresh height. onLoadMore fires when loading starts.
 */
public abstract interface InnerXListView$IXListViewListener
{
  public abstract void onLoadMore();

  public abstract void onRefresh();
}
