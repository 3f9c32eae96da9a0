/*
 * Back button handler for the video detail screen that stops playback before closing the activity.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

public class VideoBackClickListener implements View.OnClickListener {

	final VideoDetailActivity activity;

	public VideoBackClickListener(final VideoDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View paramView) {
		/* 关闭视频 */
		if (VideoDetailActivity.getVideoFragment(activity) != null) {
			VideoDetailActivity.getVideoFragment(activity).closeVideo();
		}
		// The activity finishes whether or not a video fragment existed.
		activity.finish();
	}

}
