/*
 * Animation listener that, on end, clears the swipe layout's current animation unless the layout
 * is returning to start; the start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshResetListener implements Animation.AnimationListener {

    final SuperSwipeRefreshLayout layout;

    public SwipeRefreshResetListener(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // While the layout is returning to start, the current animation reference is kept.
        if (!SuperSwipeRefreshLayout.isReturningToStart(layout)) {
            SuperSwipeRefreshLayout.setCurrentAnimation(layout, null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
