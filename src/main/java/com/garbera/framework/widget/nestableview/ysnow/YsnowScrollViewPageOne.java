package com.garbera.framework.widget.nestableview.ysnow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * First page of OuterScrollView: an upward drag while it stands at its bottom goes to the outer
 * view, which turns to the second page.
 */
public class YsnowScrollViewPageOne extends YsnowScrollView {

    public YsnowScrollViewPageOne(Context context) {
        super(context);
    }

    public YsnowScrollViewPageOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YsnowScrollViewPageOne(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean atReleaseEdge(float dy) {
        View child = getChildAt(0);
        return dy < 0 && (child == null || getScrollY() + getHeight() >= child.getHeight());
    }
}
