/*
 * A ViewPager whose swiping can be switched off. When touchEnabled is false, both touch handlers
 * return false, so the pager neither pages nor claims touches. setCurrentItem is not overridden,
 * so paging from code still works.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private boolean touchEnabled = true;
    private Context context;

    public CustomViewPager(Context context) {
        super(context);
        this.context = context;

    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // The event is left unconsumed, so it passes back up to the parent.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Not intercepting lets child pages receive every touch.
            return false;
        }
    }

    /**
     * Despite the parameter's name, true enables normal swiping and false disables it.
     */
    public void setTouchIntercept(boolean intercept) {
        this.touchEnabled = intercept;
    }

}
