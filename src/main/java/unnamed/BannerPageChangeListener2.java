/*
 * Wraps another page-change listener and folds the pager's page index into 0..pageCount-1 with a
 * modulo before forwarding it, so the inner listener sees real banner positions. Scroll state is
 * passed through unchanged, and a null inner listener makes every callback a no-op.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garnonor.ecommerce.common.view.fragment.BannerFragment;

public class BannerPageChangeListener2 implements ViewPager.OnPageChangeListener {
	final BannerFragment fragment;
	final ViewPager.OnPageChangeListener listener;
	final int pageCount;

	public BannerPageChangeListener2(BannerFragment fragment,
			android.support.v4.view.ViewPager.OnPageChangeListener listener,
			int pageCount) {
		this.fragment = fragment;
		this.listener = listener;
		this.pageCount = pageCount;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (this.listener != null) {
			// For example, with pageCount 3, position 7 is forwarded as 1. pageCount must be
			// nonzero, or the modulo throws ArithmeticException.
			this.listener.onPageScrolled(position % this.pageCount, offset,
					offsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (this.listener != null) {
			this.listener.onPageSelected(position % this.pageCount);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (this.listener != null) {
			this.listener.onPageScrollStateChanged(state);
		}
	}
}
