/*
 * Overrides drawIndicator to draw, in the inherited paint, a full-width line along the bottom
 * padding edge and a triangle standing on it, centered under the current tab.
 */
package com.garbera.framework.widget.viewPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Marks the tab of the current page with a small triangle pointing up from a thin line along the
 * bottom.
 */
public class TrianglePageIndicator extends UnderlinePageIndicator {
    private final Path triangle = new Path();
    private final float lineHeight;

    public TrianglePageIndicator(Context context) {
        this(context, null);
    }

    public TrianglePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // density is pixels per dp, so the line is 1dp tall.
        lineHeight = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void drawIndicator(Canvas canvas, float left, float right) {
        float bottom = getHeight() - getPaddingBottom();
        // The base is a quarter of the tab width, capped by the content height, and the triangle
        // is half as tall as its base. Example: a 200 wide tab and 40 of content height give a
        // base of min(50, 40) = 40 and a height of 20.
        float size = Math.min((right - left) / 4, bottom - getPaddingTop());
        float center = (left + right) / 2;
        canvas.drawRect(getPaddingLeft(), bottom - lineHeight, getWidth() - getPaddingRight(), bottom, paint);
        triangle.reset();
        triangle.moveTo(center - size / 2, bottom);
        triangle.lineTo(center + size / 2, bottom);
        triangle.lineTo(center, bottom - size / 2);
        triangle.close();
        canvas.drawPath(triangle, paint);
    }
}
