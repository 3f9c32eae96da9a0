/*
 * Listener for the end of a property animation on the swipe layout. A positive direction with a
 * load-more listener set enters load-more state and notifies that listener. Any other case resets
 * the target layout and clears load-more state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshAnimatorEndListener extends AnimatorListenerAdapter {

    final SuperSwipeRefreshLayout layout;
    final int direction;

    public SwipeRefreshAnimatorEndListener(SuperSwipeRefreshLayout layout, int direction) {
        this.layout = layout;
        this.direction = direction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (direction > 0 && SuperSwipeRefreshLayout.getLoadMoreListener(layout) != null) {
            SuperSwipeRefreshLayout.setLoadingMore(layout, true);
            SuperSwipeRefreshLayout.getLoadMoreListener(layout).onLoadMore();
        } else {
            layout.resetTargetLayout();
            SuperSwipeRefreshLayout.setLoadingMore(layout, false);
        }
    }
}
