package com.garbera.framework.widget.scrollablelayout;

import android.view.View;

/**
 * Knows the scrolling view of the page now shown under a ScrollableLayout.
 */
public class ScrollableHelper {

    /**
     * Implemented by the pages: the view that scrolls inside the page.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    /**
     * True when the current page's scrolling view cannot scroll further up, or there is none.
     */
    public boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
