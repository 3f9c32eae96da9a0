/*
 * Animation that slides the target view from its starting top, mFrom, toward an end position
 * computed from the swipe layout's target distance.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshToTargetAnimation extends Animation {

    final SuperSwipeRefreshLayout layout;

    public SwipeRefreshToTargetAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation t) {
        int targetTop;
        int endTarget;
        // Without a custom target, the end is the target distance minus the absolute original
        // offset, e.g. 200 - |-40| = 160; with a custom target it is the target distance itself.
        if (!SuperSwipeRefreshLayout.isCustomTarget(layout)) {
            endTarget = (int) (SuperSwipeRefreshLayout.getTargetDistance(layout) - Math.abs(layout.mOriginalOffsetTop));
        } else {
            endTarget = (int) SuperSwipeRefreshLayout.getTargetDistance(layout);
        }
        // Linear step from mFrom to the end, e.g. from 0 toward 160 at time 0.5 gives 80; the
        // applied shift is that value minus the current top, so each frame moves the view by a
        // delta.
        targetTop = (layout.mFrom + (int) ((endTarget - layout.mFrom) * interpolatedTime));
        int offset = targetTop - SuperSwipeRefreshLayout.getTargetView(layout).getTop();
        SuperSwipeRefreshLayout.offsetTargetTopAndBottom(layout, offset, false /* requires update */);
    }

    @Override
    public void setAnimationListener(Animation.AnimationListener listener) {
        super.setAnimationListener(listener);
    }
}
