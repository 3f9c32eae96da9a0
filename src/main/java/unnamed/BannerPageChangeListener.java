/*
 * Keeps the banner's dot indicators in step with the pager. When a page is selected, the dot at
 * that index gets the selected drawable and every other dot gets the normal one, all read through
 * BannerFragment's static accessors.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.garnonor.ecommerce.common.view.fragment.BannerFragment;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerFragment fragment;

    public BannerPageChangeListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Dot indices must line up with page positions. A position past the list highlights
        // nothing; for example, 3 dots and position 5 leave all three normal.
        for (int i = 0; i < BannerFragment.getDotViews(fragment).size(); i++) {
            if (i == position) {
                ((ImageView) BannerFragment.getDotViews(fragment).get(i)).setImageDrawable(BannerFragment.getSelectedDot(fragment));
            } else {
                ((ImageView) BannerFragment.getDotViews(fragment).get(i)).setImageDrawable(BannerFragment.getNormalDot(fragment));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
};
