/*
 * Connects the pull-to-refresh frame to a list view. The list's canReflesh flag decides both
 * whether a pull may start and whether a started refresh reaches the OnRefreshListener.
 */
package unnamed;

import android.view.View;

import com.garnonor.framework.widget.AbsListView.MqSuperAbsListView;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新回调
 */
public class PullToRefreshHandler extends PtrDefaultHandler{

    final MqSuperAbsListView listView;
    final OnRefreshListener listener;

    public PullToRefreshHandler(MqSuperAbsListView listView, OnRefreshListener listener) {
        this.listView = listView;
        this.listener = listener;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Checked again so that a refresh beginning while the flag is false does not call the
        // listener.
        if (listView.canReflesh) {
            listener.onRefresh();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // When refreshing is allowed, the default PtrDefaultHandler check decides whether the
        // content is at its top and can be pulled down.
        return listView.canReflesh ? checkContentCanBePulledDown(frame, content, header) : false;
    }
}
