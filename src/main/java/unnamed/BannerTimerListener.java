/*
 * On each timer tick, moves the banner fragment's pager forward by one page with smooth scrolling.
 * Once the fragment is no longer added, it stops the fragment's auto-scroll timer and clears it
 * instead.
 */
package unnamed;

import com.garbera.framework.widget.Timer.ITimerListener;
import com.garnonor.ecommerce.common.view.fragment.BannerFragment;

public class BannerTimerListener implements ITimerListener {
	final BannerFragment fragment;

	public BannerTimerListener(BannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTimer(int style, int count) {
		if (this.fragment.isAdded()) {
			// The index grows by one per tick and is never wrapped here.
			int currentItem = BannerFragment.getViewPager(this.fragment)
					.getCurrentItem() + 1;
			BannerFragment.getViewPager(this.fragment).setCurrentItem(
					currentItem, true);
		} else {
			BannerFragment.getAutoScrollTimer(this.fragment).stop();
			BannerFragment.setAutoScrollTimer(this.fragment, null);
		}
	}
}
