/*
 * Runnable that resets the swipe layout's target layout when run, so the reset can be handed to
 * anything that runs Runnables.
 */
package unnamed;

import com.garbera.framework.widget.SuperSwipeRefreshLayout;

public class SwipeRefreshResetRunnable implements Runnable {

    final SuperSwipeRefreshLayout layout;

    public SwipeRefreshResetRunnable(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.resetTargetLayout();
    }
}
