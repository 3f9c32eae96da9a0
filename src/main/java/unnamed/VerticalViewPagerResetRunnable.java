/*
 * Runnable that sets the pager's scroll state back to 0 and then repopulates its pages, in that
 * order.
 */
package unnamed;

import com.garbera.framework.widget.VerticalViewPager;

public class VerticalViewPagerResetRunnable implements Runnable {

    final VerticalViewPager pager;

    public VerticalViewPagerResetRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        VerticalViewPager.setScrollState(pager, 0);
        pager.populate();
    }
}
