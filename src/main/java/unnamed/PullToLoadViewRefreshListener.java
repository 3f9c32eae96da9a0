/*
 * Bridges the swipe-refresh gesture to the pull-to-load view's own listener; each refresh callback
 * is forwarded only when that listener is set, and is otherwise ignored.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.garbera.framework.widget.pullloadview.PullToLoadView;

public class PullToLoadViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final PullToLoadView view;

    public PullToLoadViewRefreshListener(PullToLoadView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        if (PullToLoadView.getListener(view) != null) {
            PullToLoadView.getListener(view).onRefresh();
        }
    }
}
