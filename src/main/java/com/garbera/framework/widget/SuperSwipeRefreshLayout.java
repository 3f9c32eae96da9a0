/*
 * Lays out a content child with a round header above it and a footer container below it. Vertical
 * drags that the content cannot scroll turn into pull-to-refresh or push-to-load-more.
 * onInterceptTouchEvent decides, once the finger passes the touch slop, whether a drag pulls the
 * header or pushes the footer. onTouchEvent then moves the header through offsetTargetTopAndBottom
 * or sets pushDistance and asks for layout. onLayout places all three children from
 * mCurrentTargetOffsetTop and pushDistance, so those fields carry the state that the touch code,
 * the public setters and the animation classes share.
 */
package com.garbera.framework.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import unnamed.SwipeRefreshAnimationListener;
import unnamed.SwipeRefreshAnimatorEndListener;
import unnamed.SwipeRefreshCircleView;
import unnamed.SwipeRefreshFadeAnimation;
import unnamed.SwipeRefreshProgressAnimation;
import unnamed.SwipeRefreshResetAnimation;
import unnamed.SwipeRefreshToTargetAnimation;
import unnamed.SwipeRefreshValueUpdateListener;

/**
 * Pull down past the header height to refresh, push up past the footer height to load more. The
 * header holds a spinning circle while refreshing; the content child moves with the header and the
 * footer.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    /**
     * Finger travel is halved before it moves the header or footer: a 200 px drag moves them 100
     * px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATE_DURATION = 200;
    private static final int HEADER_DP = 40;
    /**
     * Both the pull needed to start a refresh and how far below its hidden top the header sits
     * while refreshing.
     */
    private static final int TARGET_DP = 64;
    private static final int FOOTER_DP = 50;

    private View mTarget;
    private final SwipeRefreshCircleView mHeadViewContainer;
    private final CircleProgressView defaultProgressView;
    private final RelativeLayout mFooterViewContainer;
    private OnPullRefreshListener mListener;
    private OnPushLoadMoreListener mOnPushLoadMoreListener;
    private final Animation.AnimationListener mRefreshListener = new SwipeRefreshAnimationListener(this);

    private final int mTouchSlop;
    private final int mHeaderViewHeight;
    private final int mFooterViewHeight;
    private final float mSpinnerFinalOffset;
    private final float mTotalDragDistance;
    /**
     * Header top when a return animation starts; setAnimationOffset interpolates from here to
     * mOriginalOffsetTop.
     */
    public int mFrom;
    /**
     * Resting header top, -mHeaderViewHeight, which puts the header just above the layout's top
     * edge.
     */
    public int mOriginalOffsetTop;
    /**
     * Current header top in px; onLayout moves the content down by this plus the header height.
     */
    private int mCurrentTargetOffsetTop;
    /**
     * How far in px the footer is pushed up into view; onLayout raises both the content and the
     * footer by this.
     */
    private int pushDistance;
    private float mStartingScale;
    private float mInitialMotionY;
    private boolean mIsBeingDragged;
    private boolean mIsBeingPushed;
    /**
     * While mRefreshing or mLoadMore is true, both touch methods return false and no new gesture
     * starts.
     */
    private boolean mRefreshing;
    private boolean mLoadMore;
    /**
     * true for a refresh started by a pull gesture, false for one started from setRefreshing; read
     * through isRefreshEnabled.
     */
    private boolean mNotify;
    private boolean mScale;
    /**
     * Touch is ignored while this is false; setAnimating is the only method that changes it.
     */
    private boolean progressEnable = true;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // dp to px: at density 2 the header is 80 px, the footer 100 px and the refresh distance
        // 128 px.
        mHeaderViewHeight = (int) (HEADER_DP * density);
        mFooterViewHeight = (int) (FOOTER_DP * density);
        mSpinnerFinalOffset = TARGET_DP * density;
        mTotalDragDistance = mSpinnerFinalOffset;
        // The header starts hidden above the top edge, and the content starts at paddingTop.
        mOriginalOffsetTop = mCurrentTargetOffsetTop = -mHeaderViewHeight;
        setWillNotDraw(false);

        mHeadViewContainer = new SwipeRefreshCircleView(this, context);
        mHeadViewContainer.setVisibility(View.GONE);
        defaultProgressView = new CircleProgressView(context);
        // The ring is a square of header height inside the header.
        mHeadViewContainer.addView(defaultProgressView, new RelativeLayout.LayoutParams(mHeaderViewHeight, mHeaderViewHeight));
        addView(mHeadViewContainer);
        mFooterViewContainer = new RelativeLayout(context);
        mFooterViewContainer.setVisibility(View.GONE);
        // Header and footer are real children, so ensureTarget has to skip both when it picks the
        // content.
        addView(mFooterViewContainer);
    }

    public interface OnPullRefreshListener {
        void onRefresh();
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mOnPushLoadMoreListener = listener;
    }

    /**
     * Shows or hides the refreshing header from code; the refresh listener is not called.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !mRefreshing) {
            mRefreshing = true;
            // A refresh started here is marked as not coming from a gesture.
            mNotify = false;
            mHeadViewContainer.setVisibility(View.VISIBLE);
            // Jumps the header straight to its refreshing top: at density 2 that is -80 + 128 = 48
            // px, so the offset is 48 minus the current top.
            offsetTargetTopAndBottom(this, (int) (mSpinnerFinalOffset + mOriginalOffsetTop) - mCurrentTargetOffsetTop, true);
            startAnimation(new SwipeRefreshProgressAnimation(this), mRefreshListener);
        } else if (!refreshing && mRefreshing) {
            mRefreshing = false;
            // Stops the ring's spin loop before the header goes back.
            defaultProgressView.setOnDraw(false);
            // The current top and scale are recorded so the reset animation can start from where
            // the header is now.
            mFrom = mCurrentTargetOffsetTop;
            mScale = false;
            mStartingScale = ViewCompat.getScaleX(mHeadViewContainer);
            startAnimation(new SwipeRefreshResetAnimation(this), mRefreshListener);
        }
    }

    /**
     * Ends a load: the footer slides away and the content returns to its place.
     */
    public void setLoadMore(boolean loadMore) {
        // Only a change from loading to not loading does anything; the footer slides from full
        // height to 0, and passing true has no effect.
        if (!loadMore && mLoadMore) {
            animateFooter(mFooterViewHeight, 0);
        }
    }

    private void ensureTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The first child that is neither header nor footer becomes the content, and the
                // choice stays cached in mTarget.
                if (child != mHeadViewContainer && child != mFooterViewContainer) {
                    mTarget = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        if (mTarget == null) {
            return;
        }
        // The content fills the padded area exactly; the header is a fixed square and the footer
        // is full width at a fixed height, whatever the parent's specs ask.
        mTarget.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        mHeadViewContainer.measure(MeasureSpec.makeMeasureSpec(mHeaderViewHeight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderViewHeight, MeasureSpec.EXACTLY));
        mFooterViewContainer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mFooterViewHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        if (mTarget == null) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // At rest the header top is -mHeaderViewHeight, so distance is 0; pulling the header down
        // 30 px moves the content down 30 px.
        int distance = mCurrentTargetOffsetTop + mHeaderViewHeight;
        int childTop = getPaddingTop() + distance - pushDistance;
        mTarget.layout(getPaddingLeft(), childTop, getPaddingLeft() + mTarget.getMeasuredWidth(), childTop + mTarget.getMeasuredHeight());
        // The header is centred horizontally at its current top.
        mHeadViewContainer.layout(width / 2 - mHeaderViewHeight / 2, mCurrentTargetOffsetTop, width / 2 + mHeaderViewHeight / 2, mCurrentTargetOffsetTop + mHeaderViewHeight);
        // The footer starts at the bottom edge and rises by pushDistance; at 0 it is entirely
        // below the layout.
        mFooterViewContainer.layout(0, height - pushDistance, width, height - pushDistance + mFooterViewHeight);
    }

    /**
     * Lays the content, header and footer out at their resting places.
     */
    public void resetTargetLayout() {
        // Unlike onLayout, this puts the header at its hidden top directly and leaves
        // mCurrentTargetOffsetTop unchanged.
        pushDistance = 0;
        mFooterViewContainer.setVisibility(View.GONE);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (mTarget != null) {
            mTarget.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + mTarget.getMeasuredWidth(), getPaddingTop() + mTarget.getMeasuredHeight());
        }
        mHeadViewContainer.layout(width / 2 - mHeaderViewHeight / 2, -mHeaderViewHeight, width / 2 + mHeaderViewHeight / 2, 0);
        mFooterViewContainer.layout(0, height, width, height + mFooterViewHeight);
    }

    /**
     * A negative direction asks whether the content can still scroll up toward its start; a
     * positive one asks about scrolling down.
     */
    private boolean canChildScroll(int direction) {
        if (mTarget instanceof AbsListView) {
            AbsListView list = (AbsListView) mTarget;
            // A list with no children counts as unable to scroll either way, so a pull or push can
            // start at once.
            if (list.getChildCount() == 0) {
                return false;
            }
            // Up: an earlier item exists or the first child's top is above the top padding. Down:
            // a later item exists or the last child's bottom is below the bottom padding.
            return direction < 0
                    ? list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < list.getPaddingTop()
                    : list.getLastVisiblePosition() < list.getCount() - 1
                    || list.getChildAt(list.getChildCount() - 1).getBottom() > list.getHeight() - list.getPaddingBottom();
        }
        return ViewCompat.canScrollVertically(mTarget, direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        // No gesture starts while a refresh or load runs, or while progressEnable is false.
        if (!isEnabled() || mTarget == null || mRefreshing || mLoadMore || !progressEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The gesture's origin; every dy afterwards is measured from it.
                mInitialMotionY = ev.getY();
                mIsBeingDragged = false;
                mIsBeingPushed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialMotionY;
                // Pull is checked first, so it wins when both could apply; it needs the content to
                // be at its top.
                if (dy > mTouchSlop && !canChildScroll(-1)) {
                    mIsBeingDragged = true;
                    // The header is shown at full scale as soon as the pull is recognised.
                    setAnimationProgress(this, 1);
                    mHeadViewContainer.setVisibility(View.VISIBLE);
                } else if (-dy > mTouchSlop && !canChildScroll(1) && mOnPushLoadMoreListener != null) {
                    mIsBeingPushed = true;
                    mFooterViewContainer.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mIsBeingPushed = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the content and sends it to
        // onTouchEvent.
        return mIsBeingDragged || mIsBeingPushed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoadMore || !progressEnable) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mInitialMotionY = ev.getY();
            // Returning true on DOWN keeps the following events coming here when no child took the
            // gesture.
            return true;
        }
        float dy = (ev.getY() - mInitialMotionY) * DRAG_RATE;
        if (mIsBeingDragged) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Example at density 2: a 300 px pull gives dy 150, under the 192 px cap (128 ×
                // 1.5), so targetY is -80 + 150 = 70.
                int targetY = mOriginalOffsetTop + (int) Math.max(0, Math.min(dy, mTotalDragDistance * 1.5f));
                offsetTargetTopAndBottom(this, targetY - mCurrentTargetOffsetTop, true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mIsBeingDragged = false;
                mFrom = mCurrentTargetOffsetTop;
                // A refresh starts only when the scaled pull passed 128 px at density 2: dy 150
                // starts one, dy 100 lets the header fade back.
                if (dy > mTotalDragDistance) {
                    mRefreshing = true;
                    mNotify = true;
                    startAnimation(new SwipeRefreshToTargetAnimation(this), mRefreshListener);
                } else {
                    mScale = false;
                    startAnimation(new SwipeRefreshFadeAnimation(this), mRefreshListener);
                }
            }
            return true;
        }
        if (mIsBeingPushed) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Upward travel is -dy, capped at 1.5 footer heights (150 px at density 2); any
                // downward move gives 0.
                pushDistance = (int) Math.max(0, Math.min(-dy, mFooterViewHeight * 1.5f));
                requestLayout();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mIsBeingPushed = false;
                // Released at or past full footer height, the footer settles at full height, which
                // starts a load; otherwise it slides back to 0.
                animateFooter(pushDistance, pushDistance >= mFooterViewHeight ? mFooterViewHeight : 0);
            }
            return true;
        }
        return false;
    }

    private void startAnimation(Animation animation, Animation.AnimationListener listener) {
        animation.setDuration(ANIMATE_DURATION);
        animation.setInterpolator(new DecelerateInterpolator(2f));
        // The listener is attached before the start, and clearAnimation stops any header animation
        // still running.
        mHeadViewContainer.setAnimationListener(listener);
        mHeadViewContainer.clearAnimation();
        mHeadViewContainer.startAnimation(animation);
    }

    /**
     * Slides the footer from one push distance to another; ending above zero starts a load.
     */
    private void animateFooter(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATE_DURATION);
        animator.addUpdateListener(new SwipeRefreshValueUpdateListener(this));
        // The end value is handed to the end listener, so it sees where the footer stopped.
        animator.addListener(new SwipeRefreshAnimatorEndListener(this, to));
        animator.start();
    }

    // Static accessors for the animation and listener classes.
    public static CircleProgressView getCircleView(SuperSwipeRefreshLayout layout) {
        return layout.defaultProgressView;
    }

    public static SwipeRefreshCircleView getTargetView(SuperSwipeRefreshLayout layout) {
        return layout.mHeadViewContainer;
    }

    public static OnPullRefreshListener getRefreshListener(SuperSwipeRefreshLayout layout) {
        return layout.mListener;
    }

    public static OnPushLoadMoreListener getLoadMoreListener(SuperSwipeRefreshLayout layout) {
        return layout.mOnPushLoadMoreListener;
    }

    /**
     * Returns the header scale recorded when setRefreshing(false) began.
     */
    public static float getStartOffset(SuperSwipeRefreshLayout layout) {
        return layout.mStartingScale;
    }

    public static float getTargetDistance(SuperSwipeRefreshLayout layout) {
        return layout.mSpinnerFinalOffset;
    }

    /**
     * Where the header's top now is; the listener moves it back by mOriginalOffsetTop minus this.
     */
    public static int getTotalDragDistance(SuperSwipeRefreshLayout layout) {
        return layout.mCurrentTargetOffsetTop;
    }

    public static boolean isCustomTarget(SuperSwipeRefreshLayout layout) {
        return false;
    }

    public static boolean isProgressVisible(SuperSwipeRefreshLayout layout) {
        return layout.defaultProgressView.getVisibility() == View.VISIBLE;
    }

    /**
     * true when the latest refresh start was a pull gesture, false when it came from
     * setRefreshing.
     */
    public static boolean isRefreshEnabled(SuperSwipeRefreshLayout layout) {
        return layout.mNotify;
    }

    public static boolean isRefreshing(SuperSwipeRefreshLayout layout) {
        return layout.mRefreshing;
    }

    /**
     * mScale is only ever assigned false in this class.
     */
    public static boolean isReturningToStart(SuperSwipeRefreshLayout layout) {
        return layout.mScale;
    }

    /**
     * false makes both touch methods return false; true lets gestures start again.
     */
    public static void setAnimating(SuperSwipeRefreshLayout layout, boolean done) {
        layout.progressEnable = done;
    }

    public static void setCurrentAnimation(SuperSwipeRefreshLayout layout, Animation animation) {
        layout.mHeadViewContainer.setAnimation(animation);
    }

    /**
     * These write fields that onLayout reads; the change shows only after a layout pass, such as
     * one from updateLayout.
     */
    public static void setCurrentTop(SuperSwipeRefreshLayout layout, int top) {
        layout.mCurrentTargetOffsetTop = top;
    }

    public static void setCurrentOffset(SuperSwipeRefreshLayout layout, int distance) {
        layout.pushDistance = distance;
    }

    public static void setLoadingMore(SuperSwipeRefreshLayout layout, boolean loadMore) {
        layout.mLoadMore = loadMore;
    }

    public static void updateCircleOffset(SuperSwipeRefreshLayout layout) {
        layout.requestLayout();
    }

    public static void updateLayout(SuperSwipeRefreshLayout layout) {
        layout.requestLayout();
    }

    /**
     * Scales the header: 0 hidden, 1 full size.
     */
    public static void setAnimationProgress(SuperSwipeRefreshLayout layout, float progress) {
        ViewCompat.setScaleX(layout.mHeadViewContainer, progress);
        ViewCompat.setScaleY(layout.mHeadViewContainer, progress);
    }

    /**
     * Moves the header from mFrom back toward its resting place: 0 is mFrom, 1 the resting place.
     */
    public static void setAnimationOffset(SuperSwipeRefreshLayout layout, float interpolatedTime) {
        // Example: mFrom 48 and resting top -80 at time 0.5 give 48 + (int) (-128 × 0.5) = -16.
        int targetTop = layout.mFrom + (int) ((layout.mOriginalOffsetTop - layout.mFrom) * interpolatedTime);
        // The offset is taken from the header's actual top, and false skips requestLayout on each
        // animation frame.
        offsetTargetTopAndBottom(layout, targetTop - layout.mHeadViewContainer.getTop(), false);
    }

    public static void offsetTargetTopAndBottom(SuperSwipeRefreshLayout layout, int offset, boolean requiresUpdate) {
        // bringToFront makes the header the last child, so it is drawn over the content it
        // overlaps.
        layout.mHeadViewContainer.bringToFront();
        layout.mHeadViewContainer.offsetTopAndBottom(offset);
        // The field is read back from the view so it matches the header's real top after the move.
        layout.mCurrentTargetOffsetTop = layout.mHeadViewContainer.getTop();
        if (requiresUpdate) {
            layout.requestLayout();
        }
    }

    /**
     * The spinning ring shown in the header while refreshing. Run on a thread, it turns the ring
     * until setOnDraw(false).
     */
    public static class CircleProgressView extends View implements Runnable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        /**
         * volatile because run() reads it on its own thread while setOnDraw writes it from another
         * thread.
         */
        private volatile boolean onDraw;
        private int startAngle;

        public CircleProgressView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
            paint.setColor(Color.parseColor("#ff6d9a"));
        }

        public void setOnDraw(boolean onDraw) {
            this.onDraw = onDraw;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The arc is inset by twice the stroke width so the stroke is not clipped at the
            // view's edges.
            float inset = paint.getStrokeWidth() * 2;
            oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
            // A 270-degree arc, leaving a quarter gap, drawn from startAngle.
            canvas.drawArc(oval, startAngle, 270, false, paint);
        }

        @Override
        public void run() {
            while (onDraw) {
                // Advances 10 degrees about every 16 ms, one full turn in 36 steps; postInvalidate
                // can be called off the UI thread.
                startAngle = (startAngle + 10) % 360;
                postInvalidate();
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    // An interrupt ends the spin loop.
                    return;
                }
            }
        }
    }
}
