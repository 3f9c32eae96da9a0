/*
 * Runnable posted by RefreshHandler that reloads the post detail of the handler's activity when it
 * runs.
 */
package unnamed;

import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

class RefreshRunnable implements Runnable {

    final RefreshHandler handler;

    RefreshRunnable(RefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        PostDetailActivity.loadPostDetailFor(handler.activity);
    }
}
