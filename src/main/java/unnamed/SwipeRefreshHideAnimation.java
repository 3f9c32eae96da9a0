/*
 * Animation that drives the swipe layout's animation progress downward; each frame sets it to one
 * minus the interpolated time, e.g. 0.25 in gives 0.75.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshHideAnimation extends Animation {

    final SuperSwipeRefreshLayout layout;

    public SwipeRefreshHideAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation t) {
        SuperSwipeRefreshLayout.setAnimationProgress(layout, 1 - interpolatedTime);
    }
}
