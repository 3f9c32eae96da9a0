/*
 * Animation that, on each frame, passes the interpolated time straight to the swipe layout's
 * animation offset and leaves the Transformation untouched.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshFadeAnimation extends Animation {

    final SuperSwipeRefreshLayout layout;

    public SwipeRefreshFadeAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation t) {
        SuperSwipeRefreshLayout.setAnimationOffset(layout, interpolatedTime);
    }
}
