/*
 * Switches the video detail screen to its replies tab. It marks the replies tab selected, clears
 * the related goods tab and pages the ViewPager to the last fragment.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

public class VideoDetailTabClickListener implements View.OnClickListener {

	final VideoDetailActivity activity;

	public VideoDetailTabClickListener(final VideoDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		VideoDetailActivity.getRelatedGoodsTab(activity).setSelected(false);
		VideoDetailActivity.getReplysTab(activity).setSelected(true);

		// The last fragment index is used as the replies page. With no fragments the index is -1
		// and paging is skipped.
		final int index = VideoDetailActivity.getFragments(activity).size() - 1;
		if (index >= 0) {
			// The page is set only when the pager is not already on it.
			if (VideoDetailActivity.getViewPager(activity).getCurrentItem() != index) VideoDetailActivity.getViewPager(activity).setCurrentItem(index);
		}
	}

}
