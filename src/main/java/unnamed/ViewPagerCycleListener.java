/*
 * Page-change wrapper for a looping pager that treats the first and last adapter positions as
 * wrap-around pages. Scroll and selection callbacks from those end positions are suppressed, and
 * all others are shifted down by one before reaching the wrapped listener. When scrolling settles
 * on an end position, the pager jumps without animation to the matching inner page.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garbera.framework.widget.ViewPagerCycle;

public class ViewPagerCycleListener implements ViewPager.OnPageChangeListener {

    int currentPosition;
    final ViewPagerCycle viewPagerCycle;
    final ViewPager.OnPageChangeListener listener;

    public ViewPagerCycleListener(ViewPagerCycle viewPagerCycle, ViewPager.OnPageChangeListener listener) {
        this.viewPagerCycle = viewPagerCycle;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int lastPosition = viewPagerCycle.getAdapter().getCount() - 1;
        if (position != 0 && position != lastPosition) {
            // 拦截home页
            listener.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        int lastPosition = viewPagerCycle.getAdapter().getCount() - 1;
        if (position != 0 && position != lastPosition) {
            // 拦截home页
            listener.onPageSelected(position - 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int lastPosition = viewPagerCycle.getAdapter().getCount() - 1;
        if (state == ViewPager.SCROLL_STATE_IDLE) {// 切换到第一项
            if (currentPosition == 0) {
                // Example with 5 adapter pages: idle on 0 jumps to 3 and idle on 4 jumps to 1, so
                // only positions 1 to 3 remain as resting pages.
                viewPagerCycle.setCurrentItem(lastPosition - 1, false);
            }// 切换到首项
            else if (currentPosition == lastPosition) {
                viewPagerCycle.setCurrentItem(1, false);
            }
        }
        listener.onPageScrollStateChanged(state);
    }
}
