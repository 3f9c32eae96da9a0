/*
 * Delayed task posted by VideoRefreshHandler. It reloads the video detail and then tells the
 * refresh layout that the refresh is complete.
 */
package unnamed;

import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

class VideoRefreshRunnable implements Runnable {

	final VideoRefreshHandler handler;

	VideoRefreshRunnable(final VideoRefreshHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		VideoDetailActivity.loadVideoDetail(handler.activity);
		VideoDetailActivity.getRefreshLayout(handler.activity).refreshComplete();
	}

}
