/*
 * Switches the order screen's ViewPager to the page fixed for this tab when the tab is clicked.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.MyOrderActivity;

public class MyOrderTabClickListener implements View.OnClickListener {
    final MyOrderActivity activity;
    private int tabIndex;

    public MyOrderTabClickListener(MyOrderActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
      // Passing false jumps straight to the page without the smooth-scroll animation.
      MyOrderActivity.getViewPager(activity).setCurrentItem(tabIndex, false);
    }
}
