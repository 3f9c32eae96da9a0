package com.garbera.framework.widget.nestableview.ysnow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Second page of OuterScrollView. It keeps the drag for itself, except a downward drag while it
 * stands at its top, which the outer view takes to go back to the first page.
 */
public class YsnowScrollView extends ScrollView {
    private float downY;

    public YsnowScrollView(Context context) {
        super(context);
    }

    public YsnowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YsnowScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * dy is the drag since the finger went down, positive downward.
     */
    protected boolean atReleaseEdge(float dy) {
        return dy > 0 && getScrollY() == 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (atReleaseEdge(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
