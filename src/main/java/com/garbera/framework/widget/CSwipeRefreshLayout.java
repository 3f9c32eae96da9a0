/*
 * Adds load-more to SwipeRefreshLayout. dispatchTouchEvent stores the raw Y of each finger down
 * and up. On release, shouldLoad requires three things: the list set by setChildView shows its
 * last row fully, no load is running, and the finger moved up by at least the touch slop.
 * setLoading(true) then scrolls to the last item and calls the OnLoadListener. The caller must
 * call setLoading(false) when loading ends, or no further load can start.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

public class CSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private AbsListView listView;
    private float downY;
    private float upY;
    private boolean loading = false;
    private OnLoadListener loadListener;

    public CSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setChildView(AbsListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                upY = ev.getRawY();
                if (shouldLoad()) {
                    triggerLoad();
                }
                break;
        }
        // Every event still reaches the base class, so pull-to-refresh keeps working alongside
        // load-more.
        return super.dispatchTouchEvent(ev);
    }

    private boolean shouldLoad() {
        return isListAtBottom() && !this.loading && isPullDistanceEnough();
    }

    private boolean isListAtBottom() {
        // The adapter's last index must be visible and the last child's bottom must lie within the
        // list height. With 20 items, getLastVisiblePosition must equal 19.
        return (listView != null 
        		&& listView.getCount() > 0
        		&& listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1
        		&& listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight());
    }

    private boolean isPullDistanceEnough() {
        // Positive when the finger moved upward. Down at 800 and up at 740 gives 60, which must be
        // at least touchSlop.
        float distance = this.downY - this.upY;
        return distance >= touchSlop;
    }

    private void triggerLoad() {
    	// Without a listener, reaching the bottom does nothing, because setLoading(true) would
    	// call the listener.
    	if (loadListener != null) {
    		setLoading(true);
    	}
    }

    public void setLoading(boolean loading) {
    	// Without a list set by setChildView, the loading flag is never changed.
    	if(listView == null){
    		return ;
    	}
    	this.loading = loading;
        if (loading) {
            // A running refresh spinner is stopped, so refresh and load never show together.
            if (isRefreshing()) {
                setRefreshing(false);
            }
            listView.setSelection(listView.getAdapter().getCount() - 1);
            loadListener.onLoad();
        } else {
            // Both positions are cleared, and the next down and up events set them again.
            this.downY = this.upY = 0;
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
