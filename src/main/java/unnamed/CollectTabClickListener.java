/*
 * Tab click listener that moves the collections pager to the fixed page index given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.MyCollectActivity;

public class CollectTabClickListener implements View.OnClickListener {
    final MyCollectActivity activity;
    private int index;

    public CollectTabClickListener(final MyCollectActivity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(final View view) {
        // false turns off the slide animation, so the page switches at once.
        MyCollectActivity.getViewPager(activity).setCurrentItem(index, false);
    }
}
