/*
 * Animation that sets the swipe layout's animation progress to the interpolated time on each
 * frame, with no scaling or offset; the Transformation is left unchanged.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshProgressAnimation extends  Animation {

    final SuperSwipeRefreshLayout layout;

    public SwipeRefreshProgressAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation t) {
        SuperSwipeRefreshLayout.setAnimationProgress(layout, interpolatedTime);
    }
}
