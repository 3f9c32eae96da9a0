/*
 * Refresh callback that MqSuperAbsListView passes to its pull handler together with the list.
 */
package com.garnonor.framework.widget.AbsListView;

/**
 * @描述 刷新监听
 */
public interface OnRefreshListener {

    public void onRefresh();
}
