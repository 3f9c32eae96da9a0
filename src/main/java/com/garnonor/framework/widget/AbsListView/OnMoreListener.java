/*
 * Callback that MqSuperAbsListView's onScroll invokes to ask for the next page.
 */
package com.garnonor.framework.widget.AbsListView;

/**
 * @描述 加载更多
 */
public interface OnMoreListener {
    public void loadMore();
}
