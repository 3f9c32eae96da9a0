/*
 * Records the guide pager's selected page on the SpalshActivity, which lets SplashTouchListener
 * tell when the user is on page index 2. Scroll callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garnonor.ecommerce.common.view.activity.lanuch.SpalshActivity;

public class SplashPageListener implements ViewPager.OnPageChangeListener {
    final SpalshActivity activity;

    public SplashPageListener(SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        SpalshActivity.setCurrentPage(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
