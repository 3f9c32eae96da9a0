/*
 * Runnable that, when run, puts the pull-to-load view's swipe-refresh layout into its refreshing
 * state.
 */
package unnamed;

import com.garbera.framework.widget.pullloadview.PullToLoadView;

public class PullToLoadViewRefreshRunnable implements Runnable {

    final PullToLoadView view;

    public PullToLoadViewRefreshRunnable(PullToLoadView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PullToLoadView.getSwipeRefreshLayout(view).setRefreshing(true);
    }
}
