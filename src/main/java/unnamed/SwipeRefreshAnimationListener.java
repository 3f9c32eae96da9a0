/*
 * Listener for the swipe-refresh layout's indicator animation. At the end, if the layout is
 * refreshing with refresh enabled, it may make the progress view opaque and start its drawing
 * thread, then notifies the refresh listener. If it is not refreshing, it hides the target view
 * and either resets progress or moves the target back. Either way it then records the target's top
 * and updates the layout.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Animation;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshAnimationListener implements Animation.AnimationListener {

    final SuperSwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The layout's animating flag is false while this animation runs and is set true again in
        // onAnimationEnd.
        SuperSwipeRefreshLayout.setAnimating(layout, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SuperSwipeRefreshLayout.setAnimating(layout, true);
        if (SuperSwipeRefreshLayout.isRefreshing(layout)) {
            if (SuperSwipeRefreshLayout.isRefreshEnabled(layout)) {
                if (SuperSwipeRefreshLayout.isProgressVisible(layout)) {
                    // Make sure the progress view is fully visible
                    ViewCompat.setAlpha(SuperSwipeRefreshLayout.getCircleView(layout), 1.0f);
                    SuperSwipeRefreshLayout.getCircleView(layout).setOnDraw(true);
                    // The circle view is handed to a new Thread, so it is a Runnable; drawing is
                    // switched on before that thread starts.
                    new Thread(SuperSwipeRefreshLayout.getCircleView(layout)).start();
                }
                if (SuperSwipeRefreshLayout.getRefreshListener(layout) != null) {
                    SuperSwipeRefreshLayout.getRefreshListener(layout).onRefresh();
                }
            }

        } else {
            SuperSwipeRefreshLayout.getTargetView(layout).setVisibility(View.GONE);

            if (SuperSwipeRefreshLayout.isReturningToStart(layout)) {
                SuperSwipeRefreshLayout.setAnimationProgress(layout, 0.0f);
            } else {
                // When not returning to start, the target shifts by the original offset minus the
                // total drag distance, e.g. 0 - 120 gives -120.
                SuperSwipeRefreshLayout.offsetTargetTopAndBottom(layout, layout.mOriginalOffsetTop - SuperSwipeRefreshLayout.getTotalDragDistance(layout), true);
            }
        }

        SuperSwipeRefreshLayout.setCurrentTop(layout, SuperSwipeRefreshLayout.getTargetView(layout).getTop());
        SuperSwipeRefreshLayout.updateLayout(layout);
    }
}
