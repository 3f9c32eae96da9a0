/*
 * Keeps the two home tabs' selected states in step with the pager: page 0 selects the
 * recommendation tab, and any other page selects the focus tab.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.garnonor.ecommerce.home.view.fragment.HomeFragment;

public class HomeTabPageListener implements OnPageChangeListener {
	final HomeFragment fragment;

	public HomeTabPageListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Both tabs are set on every change, so exactly one stays selected.
		if (position == 0) {
			fragment.getRecmdTab().setSelected(true);
			fragment.getFocusTab().setSelected(false);
		} else {
			fragment.getFocusTab().setSelected(true);
			fragment.getRecmdTab().setSelected(false);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
