/*
 * Vertical scroll view that sits two levels below a container, which reads its edge state through
 * getPositon. It takes its scroll offset from onScrollChanged. On each move it compares the
 * finger's direction with that offset. Pulling down at offset zero marks Top, and pulling up at
 * the last offset marks Bottom. In both cases the grandparent is allowed to intercept again.
 * Interception and ACTION_DOWN reset the state to Middle, so an edge state lasts only within the
 * gesture that reached it.
 */
package com.garbera.framework.widget.nestableview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.garbera.framework.widget.VerticalViewPager;

public class InnerScrollView extends ScrollView implements VerticalViewPager.IGetPosition{
    private static String TAG = "InnerScrollView";
    /**
     * Last vertical offset reported by onScrollChanged; the move checks compare it with 0 and with
     * the largest offset instead of querying the view.
     */
    private int scrollY;
    /**
     * Y of the last ACTION_DOWN, relative to this view; each move measures its direction from this
     * press point, not from the previous move.
     */
    public float oldY;
    /**
     * Edge state read by the outer pager through getPositon; Middle until a move reaches an edge.
     */
    private VerticalViewPager.ScrollPosition position = VerticalViewPager.ScrollPosition.Middle;

    public InnerScrollView(Context context) {
        super(context);
    }

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    // 拦截判断交给父类，并重置滚动位置
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(ev);
        Log.e(TAG, "onInterceptTouchEvent:ACTION=" + ev.getAction() +  " intercept:" + result);
        position = VerticalViewPager.ScrollPosition.Middle;
        return result;
    }

    // 设置滚动时，是否告诉父类，我在滚动
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Base scrolling runs before the edge checks, and its result is returned unchanged
        // whatever state is set below.
        boolean result = super.onTouchEvent(ev);
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
            {
              position = VerticalViewPager.ScrollPosition.Middle;
              oldY = ev.getY();
              break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                // Positive means the finger is below the press point, e.g. a press at 100 and a
                // move at 140 gives 40.
                float move = ev.getY() - oldY;
                View child = getChildAt(0);
                if (move > 0 && scrollY == 0 ) {
                    position = VerticalViewPager.ScrollPosition.Top;
                    // 滚动到顶部，让外层容器拦截后续事件
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    Log.e(TAG, "to top:" + result);
                } else if (move < 0 && scrollY == (child.getHeight() - getHeight())){
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    position = VerticalViewPager.ScrollPosition.Bottom;
                    Log.e(TAG, "to bottom:" + result);
                } else {
                    Log.e(TAG, "else:" + result);
                }
                break;
            }
        }
        return result;
    }

    @Override
    public VerticalViewPager.ScrollPosition getPositon() {
        return position;
    }
}
