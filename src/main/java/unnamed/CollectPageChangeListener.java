/*
 * Page-change listener for the collections pager. It ignores every event: scrolling, scroll-state
 * changes and page selection all do nothing here.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garnonor.ecommerce.me.view.activity.MyCollectActivity;

public class CollectPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyCollectActivity activity;

    public CollectPageChangeListener(final MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) { }
    @Override
    public void onPageScrollStateChanged(int state) { }
    @Override
    public void onPageSelected(int position) { }
}
