/*
 * Keeps the four bottom tabs of MainActivity in step with the pager. When a page becomes selected,
 * each tab's selected state is set from whether the position matches that tab's index.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garnonor.ecommerce.MainActivity;

/**
 * Main pager: the tab of the page shown is the selected one.
 */
public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each tab checks its own index. Position 2 selects the community tab and clears home,
        // cosmetics and me. A position outside 0 to 3 leaves all four tabs cleared.
        MainActivity.getHomeTab(activity).setSelected(position == 0);
        MainActivity.getCosmeticsTab(activity).setSelected(position == 1);
        MainActivity.getCommunityTab(activity).setSelected(position == 2);
        MainActivity.getMeTab(activity).setSelected(position == 3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
