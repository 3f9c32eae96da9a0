/*
 * Pull-to-refresh handler for the video detail screen. A refresh is allowed only when the scroll
 * layout permits it, and a refresh that starts reloads the video detail after a short delay.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class VideoRefreshHandler implements PtrHandler {

	final VideoDetailActivity activity;

	public VideoRefreshHandler(final VideoDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean checkCanDoRefresh(final PtrFrameLayout paramPtrFrameLayout, final View paramView1, final View paramView2) {
		return VideoDetailActivity.getScrollLayout(activity).canPtr();
	}

	@Override
	public void onRefreshBegin(final PtrFrameLayout paramPtrFrameLayout)
	{
		// The reload is posted to the refresh layout with a 100 ms delay instead of running inside
		// the callback.
		VideoDetailActivity.getRefreshLayout(activity).postDelayed(
				new VideoRefreshRunnable(this),
				100L);
	}

}
