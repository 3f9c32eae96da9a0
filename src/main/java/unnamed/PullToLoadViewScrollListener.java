/*
 * Scroll listener that infers scroll direction from changes in the first visible item position and
 * triggers load-more near the end of the list. The direction and the previous first position are
 * fields on the pull-to-load view, shared across callbacks. A scroll-state change clears the
 * direction, so the next onScrolled only records a baseline and later calls compare against it.
 * Load-more fires only while it is enabled, the direction is UP, and the listener is neither
 * loading nor finished.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garbera.framework.widget.pullloadview.PullToLoadView;
import com.garbera.framework.widget.pullloadview.ScrollDirection;

public class PullToLoadViewScrollListener extends RecyclerView.OnScrollListener {

    final PullToLoadView view;

    public PullToLoadViewScrollListener(PullToLoadView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Clearing the direction makes the next onScrolled take a fresh baseline instead of
        // comparing with a position from an earlier gesture.
        view.mCurScrollingDirection = null;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (view.mCurScrollingDirection == null) {
            // the first scrollX() or scrollY() has been triggered.
            view.mCurScrollingDirection = ScrollDirection.SAME;
            view.mPrevFirstVisibleItem = PullToLoadView.getLayoutManager(view).findFirstVisibleItemPosition();
        } else {
            int curFirstVisibleItem = PullToLoadView.getLayoutManager(view).findFirstVisibleItemPosition();
            // A larger first visible index means the list moved toward later items, which this
            // code labels UP; e.g. 4 then 6 gives UP.
            if (curFirstVisibleItem > view.mPrevFirstVisibleItem) {
                view.mCurScrollingDirection = ScrollDirection.UP;
            } else if (curFirstVisibleItem < view.mPrevFirstVisibleItem) {
                view.mCurScrollingDirection = ScrollDirection.DOWN;
            } else {
                view.mCurScrollingDirection = ScrollDirection.SAME;
            }
            view.mPrevFirstVisibleItem = curFirstVisibleItem;
        }

        if (PullToLoadView.isLoadMoreEnabled(view)) {
            if (view.mCurScrollingDirection == ScrollDirection.UP) {
                if (PullToLoadView.getListener(view) != null
                        && !PullToLoadView.getListener(view).isLoading() && !PullToLoadView.getListener(view).hasLoadedAllItems()) {
                    int visibleItemCount = PullToLoadView.getLayoutManager(view).getItemCount();
                    int firstVisibleItem = PullToLoadView.getLayoutManager(view).findFirstVisibleItemPosition();
                    int visibleLastItem = PullToLoadView.getLayoutManager(view).findLastVisibleItemPosition();
                    int visibleCount = Math.abs(visibleLastItem - firstVisibleItem);
                    // Example: 20 items, first 14, last 19, threshold 2 give visibleCount 5;
                    // 14+5-1=18 >= 20-1-2=17, so the footer shows and onLoadMore runs.
                    if ((firstVisibleItem + visibleCount - 1) >= visibleItemCount - 1 - PullToLoadView.getLoadMoreThreshold(view)) {
                        if (PullToLoadView.getListener(view) != null) {
                            PullToLoadView.getFooterView(view).setVisibility(View.VISIBLE);
                            PullToLoadView.getListener(view).onLoadMore();
                        }
                    }
                }
            }
        }
    }
}
