/*
 * Accessibility delegate that presents a vertical pager to assistive services under the standard
 * ViewPager class name. Scrollability comes from the adapter holding more than one page. Forward
 * and backward actions are offered and performed only when the pager can scroll vertically that
 * way, and each steps the current item by one. Scroll events also report the item count and the
 * current index.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.garbera.framework.widget.VerticalViewPager;

public class VerticalViewPagerAccessibilityDelegate extends AccessibilityDelegateCompat {

    final VerticalViewPager pager;

    public VerticalViewPagerAccessibilityDelegate(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        final AccessibilityRecordCompat recordCompat = AccessibilityEventCompat.asRecord(event);
        recordCompat.setScrollable(hasMultiplePages());
        // Count and indices are filled in only for scroll events with an adapter; from and to are
        // both the current item, e.g. page 3 of 10 gives from 3, to 3, count 10.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED
                && VerticalViewPager.getAdapter(pager) != null) {
            recordCompat.setItemCount(VerticalViewPager.getAdapter(pager).getCount());
            recordCompat.setFromIndex(VerticalViewPager.getCurrentItem(pager));
            recordCompat.setToIndex(VerticalViewPager.getCurrentItem(pager));
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());
        info.setScrollable(hasMultiplePages());
        // The same direction checks guard the actions in performAccessibilityAction, so an
        // advertised action is one that will be carried out.
        if (pager.internalCanScrollVertically(1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (pager.internalCanScrollVertically(-1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the first chance at every action; only actions it does not handle
        // reach the scroll cases.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD: {
                if (pager.internalCanScrollVertically(1)) {
                    pager.setCurrentItem(VerticalViewPager.getCurrentItem(pager) + 1);
                    return true;
                }
            } return false;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD: {
                if (pager.internalCanScrollVertically(-1)) {
                    pager.setCurrentItem(VerticalViewPager.getCurrentItem(pager) - 1);
                    return true;
                }
            } return false;
        }
        return false;
    }

    /**
     * A null adapter, or one with a single page, counts as not scrollable.
     */
    private boolean hasMultiplePages() {
        final PagerAdapter adapter = VerticalViewPager.getAdapter(pager);
        return adapter != null && adapter.getCount() > 1;
    }
}
