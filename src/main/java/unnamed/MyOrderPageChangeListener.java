/*
 * Receives page-change events from the order screen's ViewPager and takes no action on any of
 * them: scroll state, scrolling offsets and the selected page are all ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garnonor.ecommerce.mall.view.activity.MyOrderActivity;

public class MyOrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrderActivity activity;

    public MyOrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int pageIndex) {

    }
}
