/*
 * Container view that relays its own view-animation start and end callbacks to an optional
 * Animation.AnimationListener, passing the animation currently attached to the view.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshCircleView extends RelativeLayout {

    private Animation.AnimationListener listener;
    final SuperSwipeRefreshLayout layout;

    public SwipeRefreshCircleView(SuperSwipeRefreshLayout layout, Context context) {
        super(context);
        this.layout = layout;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart() {
        // The superclass call runs before the relay, and the relay is skipped when no listener has
        // been set.
        super.onAnimationStart();
        if (listener != null) {
            listener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (listener != null) {
            // getAnimation() is read at call time, so the listener receives whichever animation is
            // attached to the view at that moment.
            listener.onAnimationEnd(getAnimation());
        }
    }
}
