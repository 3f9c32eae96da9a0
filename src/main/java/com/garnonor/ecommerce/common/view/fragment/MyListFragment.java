/*
 * Pageable list fragment driven by a long cursor, next. initData requests the first page through
 * the subclass's loadMore and binds items to the list, and reaching the end of the list calls
 * loadMore again with the current cursor. Subclasses deliver pages through addData and advance the
 * cursor with setNext or setNextCursor. A pull-to-refresh frame, a MultiStateView for whole-screen
 * states and list footer views wrap the list. Item clicks are shifted past an optional header and
 * handed to the abstract onItemClick together with the item.
 */
package com.garnonor.ecommerce.common.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.MultiStateView;
import com.garbera.framework.widget.QueenLoaddingHeader;
import com.garnonor.ecommerce.common.view.widget.MyListView;
import com.garnonor.ecommerce.common.view.widget.MyListViewExt;
import com.garnonor.ecommerce.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.ListEmptyStateListener;
import unnamed.ListFragmentAdapter;
import unnamed.ListRefreshHandler;

public abstract class MyListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener, MyListView.IXListViewListener, MyListViewExt {
    private PtrFrameLayout refreshLayout;
    public MyListView xlistView;
    /**
     * Cursor for the next page; 0 means start again from the top.
     */
    private long next = 0;
    /**
     * Backing list shared with the adapter; every change is followed by notifyDataSetChanged when
     * an adapter exists.
     */
    private ArrayList<T> items = new ArrayList<T>();
    private MyBaseAdapter<T> adapter;
    private MultiStateView stateView;

    /**
     * Stored so a state set before initComponents is applied once the MultiStateView exists; 0 is
     * the initial state.
     */
    private int viewState = 0;

    private ThemeManager themeManager;

    public abstract int getItemLayoutId();

    public abstract void onItemClick(int position, T item);

    public abstract void render(BaseAdapterHelper helper, T item);

    public abstract void onRefresh();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chaoshi;
    }

    @Override
    public void initComponents(View v) {
        refreshLayout = (PtrFrameLayout) findView(R.id.refreshLayout);
        QueenLoaddingHeader header = new QueenLoaddingHeader(getContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new ListRefreshHandler(this));

        xlistView = (MyListView) findView(2131558839);
        xlistView.setDividerHeight(0);
        xlistView.setOnItemClickListener(this);
        xlistView.setPullLoadEnable(true);
        xlistView.setXListViewListener(this);
        // onItemClick subtracts one whenever getHeaderView is non-null, so a header added here
        // shifts every item position by one.
        if (getHeaderView() != null) {
            xlistView.addHeaderView(getHeaderView());
        }
        xlistView.setEmptyListener(getEmptyListener());
        xlistView.setEmptyView(getListFooterEmptyViewId());
        xlistView.setErrorView(getListFooterErrorViewId());
        xlistView.setLoadingView(getListFooterLoadingViewId());
        xlistView.setKeepHeaderWhileEmpty(IsKeepHeadWhileEmpty());
        stateView = (MultiStateView) findView(R.id.stateView);
        // Pairs states 2, 1 and 3 with the empty, error and loading layouts; by default the
        // loading state reuses the empty layout.
        stateView.setViewForState(getEmptyViewId(), 2);
        stateView.setViewForState(getErrorViewId(), 1);
        stateView.setViewForState(getLoadingViewId(), 3);
        stateView.setViewState(viewState);

        // Applied only if setThemeManager ran before initComponents.
        if (themeManager != null) {
            refreshLayout.setBackgroundResource(themeManager.getBackgroundRes());
        }
    }

    @Override
    public void initData() {
        // loadMore is requested before the adapter exists; addData still fills items when the
        // adapter is null, and the adapter is then built over that same list, so an immediate
        // reply is kept.
        loadMore(next);
        adapter = new ListFragmentAdapter(this, getActivity(), items, getItemLayoutId());
        xlistView.setAdapter(adapter);
    }

    public abstract void loadMore(long time);

    @Override
    public void onLoadMore() {
        loadMore(next);
    }

    /**
     * A time of 0 restarts by resetting the cursor and clearing items. Otherwise a page is kept
     * only if time is at least next, so a reply for an older cursor is dropped: with next at 200,
     * a page tagged 150 is ignored and one tagged 200 is appended. An accepted empty page marks
     * the list fully loaded. addData never moves next; the caller sets it.
     */
    public void addData(ArrayList<T> list, long time) {
        if (time == 0) {
            next = 0;
            items.clear();
        }
        if (time >= next) {
            if (list.isEmpty()) {
                xlistView.setAllLoaded(true);
            }
            items.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Leaves next unchanged, so a later loadMore continues from the old cursor.
     */
    public void clear() {
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getHeaderView() != null) {
            position = position - 1;
        }
        if (position >= 0 && position < items.size()) {
            onItemClick(position, items.get(position));
        }
    }

    /**
     * May be called before initComponents; the value is stored and applied once stateView is
     * created.
     */
    public void setViewState(int viewState) {
        this.viewState = viewState;
        if (stateView != null) {
            stateView.setViewState(viewState);
        }
    }

    public void setNext(long next) {
        this.next = next;
    }

    public long getNext() {
        return this.next;
    }

    public void setThemeManager(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    public void setLoadEnd() {
        xlistView.setAllLoaded(true);
    }

    public MyListView.OnDataEmptyListener getEmptyListener(){
        return  new ListEmptyStateListener(this);
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_nothing_show;
    }

    @Override
    public int getErrorViewId() {
        return R.layout.layout_failed_connect_network;
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.layout_nothing_show;
    }

    @Override
    public int getListFooterEmptyViewId() {
        return R.layout.list_footer_nothing_show;
    }

    @Override
    public int getListFooterErrorViewId() {
        return R.layout.list_footer_nothing_show;
    }

    @Override
    public int getListFooterLoadingViewId() {
        return R.layout.list_footer_loading;
    }

    public View getHeaderView() {
        return null;
    }

    public boolean IsKeepHeadWhileEmpty() {
        return false;
    }
    /**
     * Moves a matching item to the front, or prepends obj when nothing matches. The loop breaks
     * right after removing, so only the first match goes and iteration stops before the changed
     * list is read again. With the default isEqual, nothing is removed.
     */
    public void add(T obj) {
        if (items != null) {
            for (T item : items) {
                if (isEqual(obj, item)) {
                    items.remove(item);
                    break;
                }
            }
            items.add(0, obj);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first item isEqual matches; the adapter is notified even when nothing was
     * removed.
     */
    public void remove(T obj) {
        if (items != null) {
            for (T item : items) {
                if (isEqual(obj, item)) {
                    items.remove(item);
                    break;
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The default matches nothing; subclasses override it to give add and remove an identity test.
     */
    public boolean isEqual(T t1, T t2) {
        return false;
    }

    /**
     * Static setter for code outside the class; returns the value it stored.
     */
    public static long setNextCursor(MyListFragment fragment, long next) { fragment.next = next; return next; }

    public static PtrFrameLayout getRefreshLayout(MyListFragment fragment) { return fragment.refreshLayout; }

    public interface ThemeManager {
        int getBackgroundRes();
    }

}
