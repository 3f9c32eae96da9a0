/*
 * Opens the report popup of the video detail screen on any click, whichever view the listener is
 * attached to.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

public class VideoDetailMenuClickListener implements View.OnClickListener {

	final VideoDetailActivity activity;

	public VideoDetailMenuClickListener(final VideoDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		VideoDetailActivity.showReport(activity);
	}

}
