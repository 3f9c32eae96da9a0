/*
 * Update listener for an integer ValueAnimator; each frame stores the animated value as the
 * layout's current offset, then updates the circle offset from it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SuperSwipeRefreshLayout layout;

    public SwipeRefreshValueUpdateListener(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Integer values, for example one built with
        // ofInt.
        SuperSwipeRefreshLayout.setCurrentOffset(layout, (Integer) animation.getAnimatedValue());
        SuperSwipeRefreshLayout.updateCircleOffset(layout);
    }
}
