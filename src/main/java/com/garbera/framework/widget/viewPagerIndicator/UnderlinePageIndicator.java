/*
 * onPageScrolled and onPageSelected store the page and scroll offset and invalidate; onDraw splits
 * the width inside the padding equally among the adapter's pages and hands drawIndicator the span
 * at page plus offset. With fades on, an alpha animation to 0 starts after a delay once the pager
 * is idle, and a scroll with some offset cancels it and shows the line again.
 */
package com.garbera.framework.widget.viewPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.garbera.framework.R;

/**
 * Draws a line under the tab of the current page of a ViewPager and follows the pager as it
 * scrolls. With fades on, the line fades away once the pager comes to rest.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * Start delay of the fade, in milliseconds.
     */
    private static final int FADE_DELAY = 300;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    private float positionOffset;
    private boolean fades = true;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.app_pink));
    }

    public void setFades(boolean fades) {
        this.fades = fades;
        // Stops any fade and shows the line fully; with fades on it fades again after the delay.
        animate().cancel();
        setAlpha(1f);
        if (fades) {
            fadeOut();
        }
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaches from the previous pager, so only the latest one moves the line.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    private void fadeOut() {
        animate().alpha(0f).setStartDelay(FADE_DELAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing without a pager, an adapter or pages, which also keeps the division below
        // from using a zero count.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) viewPager.getAdapter().getCount();
        // Example: 300 of width, no padding and 3 pages give pageWidth 100; page 1 with offset 0.5
        // spans 150 to 250.
        float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
        drawIndicator(canvas, left, left + pageWidth);
    }

    /**
     * Draws the mark under the tab spanning left to right.
     */
    protected void drawIndicator(Canvas canvas, float left, float right) {
        canvas.drawRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        this.positionOffset = positionOffset;
        // Callbacks with offset 0, at rest on a page, leave a running fade alone.
        if (fades && positionOffset > 0) {
            animate().cancel();
            setAlpha(1f);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // The offset is reset so the line sits exactly under the selected tab until the next
        // scroll callback.
        positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (fades && state == ViewPager.SCROLL_STATE_IDLE) {
            fadeOut();
        }
    }
}
