/*
 * Builds its own child tree in code: a SwipeRefreshLayout around a RecyclerView with a vertical
 * LinearLayoutManager, plus a hidden ProgressBar at the bottom center laid over them. The refresh
 * listener and the scroll listener each get this view, and the static accessors hand out its
 * private fields. Set the callback before initLoad, since initLoad does nothing without one.
 * setComplete hides both spinners once a refresh or load has finished.
 */
package com.garbera.framework.widget.pullloadview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import unnamed.PullToLoadViewRefreshListener;
import unnamed.PullToLoadViewRefreshRunnable;
import unnamed.PullToLoadViewScrollListener;

/**
 * A vertical RecyclerView under pull-to-refresh that asks its callback for more items as the list
 * nears its end, showing a spinner at the bottom meanwhile.
 */
public class PullToLoadView extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final ProgressBar footerView;
    private PullCallback callback;
    /**
     * Starts true, and no method here sets it; it is read only through isLoadMoreEnabled.
     */
    private boolean loadMoreEnabled = true;
    /**
     * Returned by getLoadMoreThreshold as 5.
     */
    private int loadMoreOffset = 5;
    public ScrollDirection mCurScrollingDirection;
    public int mPrevFirstVisibleItem = 0;

    public PullToLoadView(Context context) {
        this(context, null);
    }

    public PullToLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // LayoutParams here means FrameLayout.LayoutParams, and both children fill this view.
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        footerView = new ProgressBar(context);
        // Stays hidden until something makes it visible; setComplete hides it again.
        footerView.setVisibility(View.GONE);
        // Added after the refresh layout, so FrameLayout draws it on top, pinned to the bottom
        // center.
        addView(footerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        swipeRefreshLayout.setOnRefreshListener(new PullToLoadViewRefreshListener(this));
        recyclerView.addOnScrollListener(new PullToLoadViewScrollListener(this));
    }

    public interface PullCallback {
        void onLoadMore();

        void onRefresh();

        boolean isLoading();

        boolean hasLoadedAllItems();
    }

    public void setPullCallback(PullCallback callback) {
        this.callback = callback;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Starts the first load: the refresh spinner shows and the callback is asked to refresh.
     */
    public void initLoad() {
        if (callback != null) {
            // The runnable is posted to run on the UI thread after pending work, while onRefresh
            // is called right away, before it runs.
            swipeRefreshLayout.post(new PullToLoadViewRefreshRunnable(this));
            callback.onRefresh();
        }
    }

    /**
     * Ends a refresh or a load: both spinners go away.
     */
    public void setComplete() {
        footerView.setVisibility(View.GONE);
        // Both are cleared, whichever kind of load was running.
        swipeRefreshLayout.setRefreshing(false);
    }

    // Static accessors for the listener classes.
    public static PullCallback getListener(PullToLoadView view) {
        return view.callback;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(PullToLoadView view) {
        return view.swipeRefreshLayout;
    }

    public static LinearLayoutManager getLayoutManager(PullToLoadView view) {
        return view.layoutManager;
    }

    public static View getFooterView(PullToLoadView view) {
        return view.footerView;
    }

    public static boolean isLoadMoreEnabled(PullToLoadView view) {
        return view.loadMoreEnabled;
    }

    public static int getLoadMoreThreshold(PullToLoadView view) {
        return view.loadMoreOffset;
    }
}
