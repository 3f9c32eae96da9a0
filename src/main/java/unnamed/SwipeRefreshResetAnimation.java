/*
 * Animation that moves a value from the layout's start offset toward zero, while also feeding the
 * interpolated time to the animation offset.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshResetAnimation extends Animation {

    final SuperSwipeRefreshLayout layout;

    public SwipeRefreshResetAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend: start offset -80 at time 0.25 gives -80 + 20 = -60, reaching 0 at time 1.
        float targetTop = SuperSwipeRefreshLayout.getStartOffset(layout) + (-SuperSwipeRefreshLayout.getStartOffset(layout) * interpolatedTime);
        SuperSwipeRefreshLayout.setAnimationProgress(layout, targetTop);
        SuperSwipeRefreshLayout.setAnimationOffset(layout, interpolatedTime);
    }
}
