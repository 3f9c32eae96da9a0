/*
 * A grid view that stretches a footer view, supplied by the caller, when the user drags upward
 * past the last item. The footer drops back to zero height when the touch ends. The grid sets
 * itself as its own scroll listener so it can track the total item count, then forwards scroll
 * callbacks to whatever listener the caller sets. Footer height follows touch moves and, while a
 * scroller animation runs, the scroller's current Y.
 */
package com.garnonor.ecommerce.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Scroller;

import com.garbera.framework.widget.CSGridView;

public class MyGridView extends CSGridView implements AbsListView.OnScrollListener {

    /**
     * Screen Y of the touch-down; -1 means no gesture is being tracked yet.
     */
    private float startY = -1;
    /**
     * Latest total item count from onScroll, used to tell when the last item is visible.
     */
    private int totalItemCount;

    private View footView;
    private Scroller scroller;

    private OnScrollListener scrollListener;

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public MyGridView(Context context) {
        super(context);
        initScroller(context);
    }

    private void initScroller(Context context){
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Registers through super because the overridden setOnScrollListener only stores the
        // caller's listener.
        super.setOnScrollListener(this);
    }

    public void setMFootView(View foot) {
        this.footView = foot;
    }

    /**
     * Does nothing until setMFootView is called. The footer must already have layout params,
     * because they are read and changed here.
     */
    private void setFootHeight(float height) {
        if (footView != null) {
            ViewGroup.LayoutParams lp = footView.getLayoutParams();
            lp.height = (int) height;
            footView.setLayoutParams(lp);
            Log.e("listview:", getHeight() + "");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (startY == -1) {
            startY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the touch-down, not from the previous move, so it grows across the
                // whole drag. Example: a finger 90 px above where it went down gives deltaY -90
                // and a footer height of 50.
                final float deltaY = ev.getRawY() - startY;
                Log.e("getRawY:", ev.getRawY() + "");
                Log.e("onTouchEvent:", deltaY + "");
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // Needs the grid to be scrolled, with the first child partly above the top,
                    // and the finger moving up.
                    if (getChildCount() > 0 && getChildAt(0).getTop() < 0 && deltaY < 0) {
                        setFootHeight(-deltaY / 1.8f);
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the gesture and collapse the footer at once.
                startY = -1;
                if (getLastVisiblePosition() == totalItemCount - 1) {
                }
                setFootHeight(0);
                break;
        }
        return super.onTouchEvent(ev);
    }


    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setFootHeight(scroller.getCurrY());
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

}
