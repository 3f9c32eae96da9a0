/*
 * A ListView with pull-up-to-load-more. Dragging past the last row stretches a MultiStateFooter,
 * and letting go above 50 pixels puts the footer into loading and calls the IXListViewListener.
 * Each adapter change runs updateEmptyState. That method hides or shrinks the list when the
 * adapter is empty, turns load-more on or off from the allLoaded flag, and reports emptiness to an
 * OnDataEmptyListener. Callers end a load with stopLoadMore and must call setAllLoaded before the
 * next empty-state update. The footer collapses through a Scroller animation stepped in
 * computeScroll.
 */
package com.garnonor.ecommerce.common.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import unnamed.ListDataObserver;
import unnamed.ListFooterClickListener;

public class MyListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Row count from the latest onScroll, which counts the footer once it is added. It is compared
     * with getLastVisiblePosition to detect the bottom.
     */
    private int totalItemCount;


    /**
     * 当前列表是否为空
     */
    private boolean dataEmpty = true;

    /**
     * 当列表为空时，是否保持列表头显示不变
     */
    private boolean keepHeaderWhileEmpty = false;

    /**
     * 是否全部已加载
     */
    private boolean allLoaded;


    /**
     * Raw Y of the previous touch event; -1 means the next event starts a new gesture.
     */
    private float lastY = -1;

    private Scroller scroller;
    private OnScrollListener scrollListener;

    private ListAdapter adapter;

    private MultiStateFooter footer;
    private boolean pullLoadEnabled = true;
    private boolean footerAdded = false;
    /**
     * True from beginLoadMore until stopLoadMore or setPullLoadEnable(true). It blocks a second
     * load and keeps the footer state fixed while dragging.
     */
    private boolean loadingMore;
    /**
     * Set to 1 when hideFooter starts the collapse animation. computeScroll resizes the footer
     * only in that case.
     */
    private int scrollAction;

    private IXListViewListener xListViewListener;

    private OnDataEmptyListener emptyListener;
    private DataSetObserver dataSetObserver;

    /**
     * Static bridges that let code outside the class run the private empty-state update and start
     * of a load.
     */
    public static void refreshEmptyState(MyListView listView) {
        listView.updateEmptyState();
    }

    public static void startLoadMore(MyListView listView) {
        listView.beginLoadMore();
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyListView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        super.setOnScrollListener(this);

        footer = new MultiStateFooter(context);

        // Created once and registered on each adapter that setAdapter receives.
        dataSetObserver = new ListDataObserver(this);
    }

    private void setWrapHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(lp);
        }
    }

    private void setMatchHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
    }

    private void updateEmptyState() {
        // A null adapter counts as empty.
        if (adapter == null || adapter.isEmpty()) {
            // 当前列表为空
            dataEmpty = true;
            // 禁止加载更多
            setPullLoadEnable(false);
            // With the header kept, the list shrinks to its content instead of disappearing.
            if (keepHeaderWhileEmpty) {
                setWrapHeight();
            } else {
                setVisibility(View.GONE);
            }

            if (footer != null) {
                footer.setState(MultiStateFooter.VIEW_STATE_NORMAL);
                hideFooter();
            }
        } else {
            dataEmpty = false;
            // Once everything is loaded, load-more is switched off and the footer shows END at
            // wrapped height. Otherwise load-more is on and the footer goes back to NORMAL,
            // collapsed.
            setPullLoadEnable(!allLoaded);
            setMatchHeight();

            if (footer != null) {
                if (allLoaded) {
                    footer.setState(MultiStateFooter.VIEW_STATE_END);
                } else {
                    footer.setState(MultiStateFooter.VIEW_STATE_NORMAL);
                }
            }

            setVisibility(View.VISIBLE);
        }

        if (emptyListener != null) {
            emptyListener.onDataEmpty(dataEmpty);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter
        // triggers updates.
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        // The footer is added only once, before the adapter reaches ListView, so ListView wraps
        // the adapter together with the footer.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }

        if (dataSetObserver != null && this.adapter != null) {
            this.adapter.registerDataSetObserver(dataSetObserver);
        }

        // Runs before ListView sees the adapter, so visibility and load-more are settled first.
        updateEmptyState();
        super.setAdapter(this.adapter);
    }


    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            // Only a fully loaded list with data keeps the footer visible, to show its end state.
            // Every other disabled case collapses it.
            if (allLoaded && !dataEmpty) {
                footer.showHeight(LayoutParams.WRAP_CONTENT);
            } else {
                hideFooter();
                footer.showHeight(0);
            }
            footer.setOnClickListener(null);
            // make sure "pull up" don't show a line in bottom when listview with one page
            setFooterDividersEnabled(false);
        } else {
            // Clears loadingMore, so a later stopLoadMore does nothing until a new load starts.
            loadingMore = false;
            hideFooter();
            footer.showHeight(0);
            setFooterDividersEnabled(false);
            footer.setOnClickListener(new ListFooterClickListener(this));
        }
    }

    /**
     * stop load more, reset footer view.
     */
    public void stopLoadMore() {
        // Has no effect unless a load is in progress.
        if (loadingMore) {
            loadingMore = false;
            hideFooter();
            // When all data is loaded and the list has data, the footer state is left unchanged.
            if (!allLoaded || dataEmpty) {
                footer.setState(MultiStateFooter.VIEW_STATE_NORMAL);
            }
        }
    }

    private void notifyXScrolling() {
        if (scrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) scrollListener).onXScrolling(this);
        }
    }


    private void updateFooterHeight(float delta) {
        if (!pullLoadEnabled) {
            return;
        }
        // Adds the drag amount to the footer's current measured height. showHeight ignores this
        // height unless the footer is NORMAL, so a loading footer keeps its wrapped height.
        int height = footer.getHeight() + (int) delta;
        if (!loadingMore) {
            if (height > 50) {
                footer.setState(MultiStateFooter.VIEW_STATE_NORMAL);
            } else {
                footer.setState(MultiStateFooter.VIEW_STATE_NORMAL);
            }
        }
        footer.showHeight(height);
    }


    private void hideFooter() {
        int finalHeight = 0;
        int startHeight = footer.getHeight();
        if (startHeight > 0) {
            scrollAction = 1;
            // Animates the footer from its current height down to 0 over 400 ms. Example: at
            // height 120 the scroller runs Y from 120 by -120, and computeScroll applies each
            // step. At height 0 no animation starts.
            scroller.startScroll(0, startHeight, 0, finalHeight - startHeight,
                    400);
            invalidate();
        }
    }

    private void beginLoadMore() {
        // The loading state makes the footer wrap its content before the listener is asked to
        // load. The load must end with stopLoadMore.
        loadingMore = true;
        footer.setState(MultiStateFooter.VIEW_STATE_LOADING);
        if (xListViewListener != null) {
            xListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance since the previous event, because lastY is updated on every move. It is
                // negative when the finger moves up.
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullLoadEnabled && (getLastVisiblePosition() == totalItemCount - 1)) {
                    // the first condition means pull page up for load more, the
                    // last one means pull page down for cancel load more.
                    if (getChildCount() > 0 && getChildAt(0).getTop() < 0
                            && (footer.getHeight() > 0 || deltaY < 0)) {
                        // Reversed in sign and damped by 1.8, so upward drags grow the footer.
                        // Example: an 18 px upward move gives deltaY -18 and adds 10 px.
                        updateFooterHeight(-deltaY / 1.8f);
                    }
                }
                break;
            default:
                lastY = -1;
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // Letting go with the footer stretched past 50 px starts a load, unless one is
                    // already running.
                    if (pullLoadEnabled && footer.getHeight() > 50 && !loadingMore) {
                        beginLoadMore();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Only stores the flag. It takes effect at the next updateEmptyState.
     */
    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {

            // Only the footer-collapse animation resizes the footer. postInvalidate keeps
            // computeScroll running each frame until the scroller finishes.
            if (scrollAction == 1) {
                footer.showHeight(scroller.getCurrY());
            }
            postInvalidate();
            // A listener that implements OnXScrollListener is told on each animation step.
            notifyXScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the caller's listener. The list stays registered with ListView itself and
        // forwards each callback.
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        xListViewListener = l;
    }

    public void setEmptyListener(OnDataEmptyListener l) {
        emptyListener = l;
    }

    @Override
    public void setEmptyView(View v) {
        // Unlike ListView's own empty view, this view goes to the footer's state view and does not
        // replace the list.
        if (footer != null) {
            footer.setEmptyView(v);
        }
    }

    public void setErrorView(View v) {
        if (footer != null) {
            footer.setErrorView(v);
        }
    }

    public void setLoadingView(View v) {
        if (footer != null) {
            footer.setLoadingView(v);
        }
    }

    public void setEmptyView(int resid) {
        if (footer != null) {
            footer.setEmptyView(resid);
        }
    }

    public void setErrorView(int resid) {
        if (footer != null) {
            footer.setErrorView(resid);
        }
    }

    public void setLoadingView(int resid) {
        if (footer != null) {
            footer.setLoadingView(resid);
        }
    }

    public void setKeepHeaderWhileEmpty(boolean keepHeaderWhileEmpty) {
        // Read by updateEmptyState; it takes effect at the next empty-state update.
        this.keepHeaderWhileEmpty = keepHeaderWhileEmpty;
    }

    public interface IXListViewListener {
        /**
         * Called from beginLoadMore once the footer shows loading.
         */
        public void onLoadMore();
    }

    public interface OnDataEmptyListener {

        /**
         * 数据更新后列表是否为空
         *
         * @param dataEmpty true：为空；false：不为空
         */
        void onDataEmpty(boolean dataEmpty);
    }

    /**
     * Given through setOnScrollListener to also receive onXScrolling during the footer animation.
     */
    public interface OnXScrollListener extends AbsListView.OnScrollListener {
        public void onXScrolling(View view);
    }

}
