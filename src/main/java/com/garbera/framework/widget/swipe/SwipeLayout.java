/*
 * A ViewDragHelper moves the surface. Touches reach it through onInterceptTouchEvent and
 * onTouchEvent; DragCallback clamps the surface's left edge to a range as wide as the bottom view
 * and picks open or close on release. open and close set the flag, then slide the surface with
 * smoothSlideViewTo, and computeScroll moves it on each frame. onLayout pins the bottom view to
 * the drag edge and, when the helper is idle, puts the surface where the flag says, so a relayout
 * keeps an open row open.
 */
package com.garbera.framework.widget.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose last child (the surface) slides sideways to uncover its first child (the bottom
 * view, e.g. a delete button). Dragging past half the bottom view's width opens it.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Right
    }

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
    /**
     * Right puts the bottom view at the right edge, so the surface slides left to open.
     */
    private DragEdge dragEdge = DragEdge.Right;
    /**
     * The target state: it is set before the slide starts, so the row reports Open or Close while
     * it is still moving.
     */
    private boolean open;
    private boolean swipeEnabled = true;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * Middle while a finger drags the surface; otherwise the state the row is in or slides to.
     */
    public Status getOpenStatus() {
        // STATE_DRAGGING lasts only while a finger holds the surface; once released and settling,
        // the target state is reported.
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            return Status.Middle;
        }
        return open ? Status.Open : Status.Close;
    }

    public void open() {
        open(dragEdge);
    }

    public void open(DragEdge edge) {
        dragEdge = edge;
        open = true;
        slideSurface();
        // Listeners hear of every open call, even on a row already open, including an open chosen
        // on releasing a drag.
        for (SwipeListener listener : listeners) {
            listener.onOpen(this);
        }
    }

    public void close() {
        open = false;
        slideSurface();
    }

    private int surfaceLeft() {
        int width = getBottomView().getWidth();
        // Example: a bottom view 120 wide, padding 0 and the Right edge give -120 when open, so
        // the surface moves left by the bottom view's width; closed, it sits at the left padding.
        return getPaddingLeft() + (!open ? 0 : dragEdge == DragEdge.Left ? width : -width);
    }

    private void slideSurface() {
        // Before the first layout the width is 0 and there is nothing to animate; onLayout will
        // place the surface from the flag.
        if (getWidth() == 0) {
            requestLayout();
        } else if (dragHelper.smoothSlideViewTo(getSurfaceView(), surfaceLeft(), getSurfaceView().getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places the children first; the bottom view is then moved sideways only,
        // keeping its top and bottom.
        super.onLayout(changed, left, top, right, bottom);
        // With fewer than two children the bottom view and the surface would be the same view, or
        // there would be none.
        if (getChildCount() < 2) {
            return;
        }
        View bottomView = getBottomView();
        int bottomLeft = dragEdge == DragEdge.Left ? getPaddingLeft() : getWidth() - getPaddingRight() - bottomView.getMeasuredWidth();
        bottomView.layout(bottomLeft, bottomView.getTop(), bottomLeft + bottomView.getMeasuredWidth(), bottomView.getBottom());
        // Only when idle is the surface moved from FrameLayout's spot to where surfaceLeft puts
        // it; a drag or slide in progress is left alone.
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            getSurfaceView().offsetLeftAndRight(surfaceLeft() - getSurfaceView().getLeft());
        }
    }

    @Override
    public void computeScroll() {
        // Moves the surface one step toward its target and returns true while it still has to
        // move.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off nothing is intercepted, so touches go on to the children.
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the surface, the last child, can be grabbed.
            return swipeEnabled && child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A range above 0 tells the helper that horizontal drags of the surface count.
            return getBottomView().getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int width = getBottomView().getWidth();
            // Example: width 120 and padding 0 give a range of -120 to 0 for Right and 0 to 120
            // for Left.
            int min = dragEdge == DragEdge.Left ? getPaddingLeft() : getPaddingLeft() - width;
            return Math.max(min, Math.min(left, min + width));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The distance from the closed spot decides, not the speed. With a 120 wide bottom
            // view, 70 opens because 70 > 60 and 60 closes.
            int moved = Math.abs(releasedChild.getLeft() - getPaddingLeft());
            boolean toOpen = moved > getBottomView().getWidth() / 2;
            if (toOpen) {
                open(dragEdge);
            } else {
                close();
            }
        }
    }
}
