/*
 * Base screen for pull-to-refresh lists. initComponents wires together a MyListView, a
 * MultiStateView with whole-screen empty, error and loading layouts, and a PtrFrameLayout whose
 * refresh handler is given this activity. Subclasses supply the header, the adapter, the list
 * styling and refresh(), and list clicks and load-more events come back to this activity through
 * the interfaces it implements. setViewState may be called before the views exist: the state is
 * stored and then applied when initComponents runs.
 */
package com.garnonor.ecommerce.home.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.MultiStateView;
import com.garbera.framework.widget.QueenLoaddingHeader;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.view.widget.MyListView;
import com.garnonor.ecommerce.common.view.widget.MyListViewExt;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.BaseListDataEmptyListener;
import unnamed.BaseListRefreshHandler;

public abstract class BaseListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        MyListView.IXListViewListener, MyListViewExt {
    public MyListView listView;
    private MultiStateView stateView;
    private PtrFrameLayout pullRefresh;

    /**
     * Holds the last requested MultiStateView state, so that a state set before stateView exists
     * is applied when initComponents creates it.
     */
    private int viewState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_list3;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // getMadapter runs before listView is assigned, so an override must not use listView.
        MyBaseAdapter madapter = getMadapter();

        listView = (MyListView) findView(R.id.list);
        View headerview = getListViewHeader();
        // The header is added before setAdapter below, because ListView on older Android releases
        // rejects addHeaderView once an adapter is set.
        if (headerview != null) {
            listView.addHeaderView(headerview);
        }

        stateView = (MultiStateView) findView(R.id.stateview);
        // State codes registered here: 2 shows the empty layout, 1 the error layout and 3 the
        // loading layout.
        stateView.setViewForState(getEmptyViewId(), 2);
        stateView.setViewForState(getErrorViewId(), 1);
        stateView.setViewForState(getLoadingViewId(), 3);

        stateView.setViewState(viewState);

        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setEmptyListener(getEmptyListener());
        listView.setEmptyView(getListFooterEmptyViewId());
        listView.setErrorView(getListFooterErrorViewId());
        listView.setLoadingView(getListFooterLoadingViewId());
        listView.setKeepHeaderWhileEmpty(IsKeepHeadWhileEmpty());

        setListViewStyle(listView);

        // A null adapter is skipped, and the list is left without one.
        if (madapter != null) {
            listView.setAdapter(madapter);
        }
        listView.setOnItemClickListener(this);

        pullRefresh = (PtrFrameLayout) findView(R.id.pull_refresh);
        QueenLoaddingHeader header = new QueenLoaddingHeader(this);
        pullRefresh.setHeaderView(header);// setHeaderView()是在类PtrFrameLayout中的
        pullRefresh.addPtrUIHandler(header);
        // Pull gestures go to BaseListRefreshHandler, which is given this activity.
        pullRefresh.setPtrHandler(new BaseListRefreshHandler(this));
    }

    /**
     * 刷新完成后隐藏刷新的圈圈
     */
    public void refreshComplate() {
        // Acts only while a pull refresh is in progress, and does nothing if called before
        // initComponents.
        if (pullRefresh != null && pullRefresh.isRefreshing()) {
            pullRefresh.refreshComplete();
        }
    }

    /**
     * 设置多状态图状态
     */
    public void setViewState(int state) {
        this.viewState = state;
        // stateView is null until initComponents runs, but the state is still saved for it.
        if (stateView != null) {
            stateView.setViewState(state);
        }
    }

    /**
     * 空视图监听器
     */
    public MyListView.OnDataEmptyListener getEmptyListener() {
        return new BaseListDataEmptyListener(this);
    }

    /**
     * 获取多状态图空视图id
     */
    @Override
    public int getEmptyViewId() {
        return R.layout.snippet_empty_view2;
    }

    /**
     * 获取多状态图出错视图id
     */
    @Override
    public int getErrorViewId() {
        return R.layout.snippet_error_view2_list;
    }

    /**
     * 获取多状态图加载中视图id
     */
    @Override
    public int getLoadingViewId() {
        return R.layout.snippet_list_loading2;
    }

    /**
     * 获取ListView底部空视图id
     */
    @Override
    public int getListFooterEmptyViewId() {
        return R.layout.snippet_empty_list;

    }

    /**
     * 获取ListView底部错误视图id
     */
    @Override
    public int getListFooterErrorViewId() {
        // The footer error view reuses the footer empty layout.
        return R.layout.snippet_empty_list;

    }

    /**
     * 获取ListView底部加载中视图id
     */
    @Override
    public int getListFooterLoadingViewId() {
        return R.layout.snippet_list_loading2;
    }

    /**
     * 数据加载完后是否保持header
     */
    public boolean IsKeepHeadWhileEmpty() {
        return false;
    }

    /**
     * 获取ListView头部
     */
    public abstract View getListViewHeader();

    /**
     * 获取适配器
     */
    public abstract MyBaseAdapter getMadapter();

    /**
     * 重设置列表属性，如分割线、背景颜色等
     */
    public abstract void setListViewStyle(ListView listView);

    public abstract void refresh();

}
