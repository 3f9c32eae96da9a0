/*
 * Stacks pages from a PagerAdapter one below another, each one page-height tall, and moves between
 * them by changing the vertical scroll offset. Only the current page and its direct neighbours
 * exist at a time: populate creates and destroys adapter items to keep that window, and it works
 * only while the scroll state is idle. The two touch handlers decide whether a vertical drag may
 * start, follow the drag by scrolling, and on release pick a target page. setCurrentItemInternal
 * then settles to that page with the Scroller, driven frame by frame from computeScroll. Saved
 * state is the current index plus the adapter's state, and it is held until an adapter exists if
 * none is set yet.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EaseOutQuintInterpolator;
import unnamed.ItemInfo;
import unnamed.ItemInfoComparator;
import unnamed.VerticalViewPagerAccessibilityDelegate;
import unnamed.VerticalViewPagerDataSetObserver;
import unnamed.VerticalViewPagerResetRunnable;
import unnamed.VerticalViewPagerSavedStateCreator;

/**
 * A pager whose full-height pages follow one another vertically. A drag turns the page only when
 * the scrolling view registered for the current page (addGetPotionLisenter) reports that it stands
 * at its top or bottom edge in the direction of the drag.
 */
public class VerticalViewPager extends ViewGroup {
    /**
     * Orders mItems in populate and is also handed to the data-set observer.
     */
    private static final ItemInfoComparator COMPARATOR = new ItemInfoComparator();
    /**
     * Upper bound, in milliseconds, for a smooth settle in scrollToItem.
     */
    private static final int MAX_SETTLE_DURATION = 600;
    /**
     * Converted to pixels per second in the constructor; a release faster than this counts as a
     * fling.
     */
    private static final int MIN_FLING_VELOCITY = 400; // dips

    public enum ScrollPosition {
        Top, Middle, Bottom
    }

    /**
     * Implemented by the scrolling views inside the pages.
     */
    public interface IGetPosition {
        ScrollPosition getPositon();
    }

    /**
     * The pages that exist now, each with its adapter position and object; populate trims it to
     * mCurItem and its two neighbours.
     */
    private final ArrayList<ItemInfo> mItems = new ArrayList<ItemInfo>();
    /**
     * canTurnPage checks these in registration order, and the first one lying inside the current
     * page decides.
     */
    private final List<IGetPosition> positionListeners = new ArrayList<IGetPosition>();
    /**
     * Posted by completeScroll when a scroll ends while the state is not idle.
     */
    private final Runnable mEndScrollRunnable = new VerticalViewPagerResetRunnable(this);
    private PagerAdapter mAdapter;
    private VerticalViewPagerDataSetObserver mObserver;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int mCurItem;
    /**
     * -1 means nothing is pending. onRestoreInstanceState fills these three fields when no adapter
     * is set, and setAdapter consumes them.
     */
    private int mRestoredCurItem = -1;
    private Parcelable mRestoredAdapterState;
    private ClassLoader mRestoredClassLoader;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private float mInitialMotionY;
    private float mInitialMotionX;
    private float mLastMotionY;
    private boolean mIsBeingDragged;
    /**
     * True until the first onLayout. While it is set, item changes request a layout instead of
     * scrolling, and onLayout jumps straight to the current page.
     */
    private boolean mFirstLayout = true;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips its own drawing by default; this turns drawing on.
        setWillNotDraw(false);
        mScroller = new Scroller(context, new EaseOutQuintInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The paging slop is the larger threshold meant for pagers, so small vertical moves stay
        // with the children.
        mTouchSlop = configuration.getScaledPagingTouchSlop();
        // 400 dp per second in pixels: at density 2 that is 800.
        mMinimumVelocity = (int) (MIN_FLING_VELOCITY * context.getResources().getDisplayMetrics().density);
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        ViewCompat.setAccessibilityDelegate(this, new VerticalViewPagerAccessibilityDelegate(this));
    }

    public void addGetPotionLisenter(IGetPosition listener) {
        positionListeners.add(listener);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setAdapter(PagerAdapter adapter) {
        // Every page of the old adapter is destroyed inside a startUpdate/finishUpdate pair, and
        // the view returns to the top before the switch.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
            removeAllViews();
            mCurItem = 0;
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            if (mObserver == null) {
                mObserver = new VerticalViewPagerDataSetObserver(this, COMPARATOR);
            }
            mAdapter.registerDataSetObserver(mObserver);
            // The earlier value decides whether pages can be built now. The flag is then forced on
            // so the next layout places the pages and the scroll.
            boolean wasFirstLayout = mFirstLayout;
            mFirstLayout = true;
            // A state restored before any adapter existed is applied now. always is true so the
            // page is rebuilt even if the index already matches.
            if (mRestoredCurItem >= 0) {
                mAdapter.restoreState(mRestoredAdapterState, mRestoredClassLoader);
                setCurrentItemInternal(mRestoredCurItem, false, true);
                mRestoredCurItem = -1;
                mRestoredAdapterState = null;
                mRestoredClassLoader = null;
            } else if (!wasFirstLayout) {
                populate();
            } else {
                // Pages are made by the first measure.
                requestLayout();
            }
        }
    }

    public static PagerAdapter getAdapter(VerticalViewPager pager) {
        return pager.mAdapter;
    }

    public static int getCurrentItem(VerticalViewPager pager) {
        return pager.mCurItem;
    }

    public static void setScrollState(VerticalViewPager pager, int newState) {
        // Setting the same state again does nothing, so the listener hears each change exactly
        // once.
        if (pager.mScrollState == newState) {
            return;
        }
        pager.mScrollState = newState;
        if (pager.mOnPageChangeListener != null) {
            pager.mOnPageChangeListener.onPageScrollStateChanged(newState);
        }
    }

    public void setCurrentItem(int item) {
        // Animates only after the first layout, when there is a position to scroll from.
        setCurrentItemInternal(item, !mFirstLayout, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        // With no adapter or no pages nothing happens, and mCurItem is left as it is.
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        // Clamped to the page range: with 5 pages, 7 becomes 4 and -2 becomes 0.
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        // always forces the work for restores and releases, where the index may already match but
        // the scroll offset does not.
        if (!always && mCurItem == item && !mItems.isEmpty()) {
            return;
        }
        // Read before mCurItem changes, so onPageSelected fires only for a real change, after
        // populate and after the scroll has started.
        boolean dispatchSelected = mCurItem != item;
        mCurItem = item;
        populate();
        if (mFirstLayout) {
            // Positioned by the first layout.
            requestLayout();
        } else {
            scrollToItem(smoothScroll);
        }
        if (dispatchSelected && mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(item);
        }
    }

    private void scrollToItem(boolean smoothScroll) {
        // Page n starts at n page heights: with 800-pixel pages, item 2 is at scrollY 1600.
        int destY = getPageHeight() * mCurItem;
        if (smoothScroll) {
            int dy = destY - getScrollY();
            if (dy == 0) {
                completeScroll();
                return;
            }
            setScrollState(this, ViewPager.SCROLL_STATE_SETTLING);
            // The duration is 100 ms plus 600 ms per page height of distance, capped at 600. A
            // 400-pixel move on 800-pixel pages takes 100 + 300 = 400 ms, and a full page reaches
            // the cap. Math.max guards against a zero page height.
            mScroller.startScroll(0, getScrollY(), 0, dy, Math.min(MAX_SETTLE_DURATION, 100 + Math.abs(dy) * MAX_SETTLE_DURATION / Math.max(1, getPageHeight())));
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Stops any running settle so computeScroll does not pull the view away from destY.
            mScroller.abortAnimation();
            scrollTo(0, destY);
            completeScroll();
        }
    }

    private void completeScroll() {
        // When idle, pages are rebuilt now; otherwise the work goes to mEndScrollRunnable on the
        // next animation frame.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            populate();
        } else {
            ViewCompat.postOnAnimation(this, mEndScrollRunnable);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves the view to the Scroller's position and posts another frame until the
        // Scroller finishes.
        if (!mScroller.isFinished() && mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            dispatchScrolled();
            if (mScroller.isFinished()) {
                completeScroll();
            } else {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    private void dispatchScrolled() {
        int height = getPageHeight();
        if (mOnPageChangeListener != null && height > 0) {
            // Splits scrollY into a page and a fraction: at scrollY 1000 with 800-pixel pages it
            // reports page 1, 0.25 and 200 pixels.
            int position = getScrollY() / height;
            int offsetPixels = getScrollY() - position * height;
            mOnPageChangeListener.onPageScrolled(position, (float) offsetPixels / height, offsetPixels);
        }
    }

    private int getPageHeight() {
        // Vertical padding is excluded, so pages are sized and scrolled by the inner height.
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    /**
     * Makes sure the current page and its neighbours exist, and destroys the pages further away.
     */
    public void populate() {
        // Does nothing without an adapter or while dragging or settling.
        if (mAdapter == null || mScrollState != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        int count = mAdapter.getCount();
        // The window is the current page plus one on each side. With 5 pages, current 0 gives 0 to
        // 1 and current 4 gives 3 to 4. With count 0, end is -1 and no page is made.
        int start = Math.max(0, mCurItem - 1);
        int end = Math.min(count - 1, mCurItem + 1);
        mAdapter.startUpdate(this);
        // Walks backwards so that removals do not shift entries not yet visited.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            if (ii.position < start || ii.position > end) {
                mItems.remove(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = mAdapter.instantiateItem(this, pos);
                ii.widthFactor = mAdapter.getPageWidth(pos);
                // offset is the page index, so onLayout places the page at index times page
                // height.
                ii.offset = pos;
                mItems.add(ii);
            }
        }
        Collections.sort(mItems, COMPARATOR);
        ItemInfo current = infoForPosition(mCurItem);
        mAdapter.setPrimaryItem(this, mCurItem, current != null ? current.object : null);
        mAdapter.finishUpdate(this);
        // Each child matching a page object gets that page's adapter position in its layout
        // params.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = infoForChild(child);
            if (ii != null) {
                ((LayoutParams) child.getLayoutParams()).position = ii.position;
            }
        }
    }

    /**
     * Called by the adapter's observer: drops pages the adapter no longer has and keeps the current
     * item within the new count.
     */
    public void dataSetChanged() {
        // Asks the adapter where each existing object is now. Unchanged ones stay, POSITION_NONE
        // ones are destroyed, and moved ones take their new position.
        int count = mAdapter.getCount();
        boolean needPopulate = false;
        mAdapter.startUpdate(this);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            mItems.remove(i);
            needPopulate = true;
            if (newPos == PagerAdapter.POSITION_NONE) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            } else {
                ii.position = newPos;
                ii.offset = newPos;
                // Re-added at the end of the list. The backward loop has already passed that
                // index, so a moved entry is not visited twice.
                mItems.add(ii);
            }
        }
        mAdapter.finishUpdate(this);
        // If the data shrinks past the current index, the view moves to the last page: going from
        // 5 pages to 3 with current 4 gives current 2.
        if (mCurItem >= count) {
            mCurItem = Math.max(0, count - 1);
            needPopulate = true;
        }
        if (needPopulate) {
            populate();
            // Jumps without animation and without calling onPageSelected.
            scrollTo(0, getPageHeight() * mCurItem);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Params of any other type are replaced rather than converted, so every child fills the
        // pager.
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After reattaching, the next layout counts as a first layout and scrolls to the current
        // page.
        mFirstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending end-of-scroll runnable is dropped so it cannot run after detach.
        removeCallbacks(mEndScrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the parent offers, then builds the pages before measuring so that new
        // children are measured too.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        populate();
        // Every visible child gets exactly the inner size.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The scroll offset is page height times index, so a new height would leave the view
        // between pages; it is reset without animation.
        if (h != oldh) {
            mScroller.abortAnimation();
            scrollTo(0, (h - getPaddingTop() - getPaddingBottom()) * mCurItem);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageHeight = getPageHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = infoForChild(child);
            if (ii != null) {
                // A page at offset 2, with 800-pixel pages and 10 pixels of top padding, gets top
                // 1610.
                int top = getPaddingTop() + (int) (ii.offset * pageHeight);
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        // Only the first layout sets the scroll; later layouts leave the offset alone.
        if (mFirstLayout) {
            scrollTo(0, pageHeight * mCurItem);
        }
        mFirstLayout = false;
    }

    /**
     * The edge the current page's registered scrolling view stands at; a page without one can
     * always be turned either way.
     */
    private boolean canTurnPage(float dy) {
        if (mAdapter == null) {
            return false;
        }
        // A drag up (negative dy) asks for the next page and needs the inner view at its bottom. A
        // drag down asks for the previous page and needs it at its top.
        int target = dy < 0 ? mCurItem + 1 : mCurItem - 1;
        if (target < 0 || target >= mAdapter.getCount()) {
            return false;
        }
        ScrollPosition needed = dy < 0 ? ScrollPosition.Bottom : ScrollPosition.Top;
        View page = null;
        ItemInfo current = infoForPosition(mCurItem);
        // Finds the child view that is the current page's object; it stays null if none matches.
        for (int i = 0; current != null && i < getChildCount(); i++) {
            if (mAdapter.isViewFromObject(getChildAt(i), current.object)) {
                page = getChildAt(i);
            }
        }
        for (IGetPosition listener : positionListeners) {
            // Listeners that are not views, or that sit in other pages, are skipped.
            if (listener instanceof View && isInside((View) listener, page)) {
                return listener.getPositon() == needed;
            }
        }
        return true;
    }

    private static boolean isInside(View view, View page) {
        ViewParent parent = view.getParent();
        // Climbs the parent chain from the view. When page is null the loop does not run and the
        // final comparison is false.
        while (page != null && parent instanceof View) {
            if (parent == page) {
                return true;
            }
            parent = parent.getParent();
        }
        return view == page;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The end of a gesture clears the drag flag and never intercepts.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mInitialMotionX = ev.getX();
            mInitialMotionY = mLastMotionY = ev.getY();
            // A touch during a settle catches the page at once: the animation stops and the
            // gesture becomes a drag without waiting for the slop.
            mIsBeingDragged = mScrollState == ViewPager.SCROLL_STATE_SETTLING;
            if (mIsBeingDragged) {
                mScroller.abortAnimation();
                setScrollState(this, ViewPager.SCROLL_STATE_DRAGGING);
            }
        } else if (action == MotionEvent.ACTION_MOVE && !mIsBeingDragged) {
            float dy = ev.getY() - mInitialMotionY;
            // Intercepts only a mostly vertical move past the slop that canTurnPage allows. With a
            // slop of 16, a move of 20 down and 5 across qualifies if the inner view is at its
            // top.
            if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mInitialMotionX) && canTurnPage(dy)) {
                startDrag(ev.getY());
            }
        }
        // Samples are collected from the first event, so a drag taken from a child keeps its
        // earlier movement.
        trackVelocity(ev);
        return mIsBeingDragged;
    }

    private void startDrag(float y) {
        mIsBeingDragged = true;
        mLastMotionY = y;
        setScrollState(this, ViewPager.SCROLL_STATE_DRAGGING);
        if (getParent() != null) {
            // Stops ancestors from taking the gesture once paging has begun.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch to others when there is nothing to page.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.abortAnimation();
                mInitialMotionX = ev.getX();
                mInitialMotionY = mLastMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    float dy = ev.getY() - mInitialMotionY;
                    // Unlike the intercept path, there is no check against horizontal movement
                    // here.
                    if (Math.abs(dy) > mTouchSlop && canTurnPage(dy)) {
                        startDrag(ev.getY());
                    }
                }
                if (mIsBeingDragged) {
                    int pageHeight = getPageHeight();
                    // The drag is clamped to pages that exist next to the current one: on page 0
                    // of 5 with 800-pixel pages, scrollY stays between 0 and 800.
                    float minY = Math.max(0, mCurItem - 1) * pageHeight;
                    float maxY = Math.min(mAdapter.getCount() - 1, mCurItem + 1) * pageHeight;
                    // A finger moving up by 30 pixels raises scrollY by 30.
                    float scrollY = Math.max(minY, Math.min(maxY, getScrollY() + mLastMotionY - ev.getY()));
                    mLastMotionY = ev.getY();
                    scrollTo(0, (int) scrollY);
                    dispatchScrolled();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    // Pixels per second, capped at the system maximum; a positive value means the
                    // finger moved down.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    float velocity = mVelocityTracker.getYVelocity();
                    int pageHeight = Math.max(1, getPageHeight());
                    int page = getScrollY() / pageHeight;
                    float offset = (float) (getScrollY() - page * pageHeight) / pageHeight;
                    int target;
                    // A fast flick that also moved past the slop goes in the flick's direction.
                    // Otherwise the nearer page wins: at scrollY 1300 on 800-pixel pages, page is
                    // 1 and offset 0.625, so the target is 2.
                    if (Math.abs(velocity) > mMinimumVelocity && Math.abs(ev.getY() - mInitialMotionY) > mTouchSlop) {
                        target = velocity > 0 ? page : page + 1;
                    } else {
                        target = offset >= 0.5f ? page + 1 : page;
                    }
                    mIsBeingDragged = false;
                    // Set before the call so that populate inside it holds off rebuilding pages
                    // while settling.
                    setScrollState(this, ViewPager.SCROLL_STATE_SETTLING);
                    setCurrentItemInternal(target, true, true);
                }
                // Released on every up or cancel; the next trackVelocity obtains a fresh one.
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
        return true;
    }

    public boolean internalCanScrollVertically(int direction) {
        if (mAdapter == null) {
            return false;
        }
        // A negative direction asks whether there is room above; otherwise it asks whether the
        // view is short of the last page's offset.
        return direction < 0 ? getScrollY() > 0 : getScrollY() < getPageHeight() * (mAdapter.getCount() - 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // The given params are discarded in favour of fill-parent defaults.
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.position = mCurItem;
        if (mAdapter != null) {
            // Only the index and the adapter's state are saved; the scroll offset is rebuilt from
            // the index.
            ss.adapterState = mAdapter.saveState();
        }
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // With an adapter the state is applied now; otherwise it waits in the mRestored fields for
        // setAdapter.
        if (mAdapter != null) {
            mAdapter.restoreState(ss.adapterState, ss.loader);
            setCurrentItemInternal(ss.position, false, true);
        } else {
            mRestoredCurItem = ss.position;
            mRestoredAdapterState = ss.adapterState;
            mRestoredClassLoader = ss.loader;
        }
    }

    /**
     * Pages fill the pager; position is the adapter index of the page.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public boolean isDecor;
        public int position;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * After the superclass data the parcel holds the position int, then the adapter state;
     * writeToParcel and the reading constructor must keep this order.
     */
    public static class SavedState extends BaseSavedState {
        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new VerticalViewPagerSavedStateCreator());

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            // Falls back to this class's loader when none is given.
            if (loader == null) {
                loader = getClass().getClassLoader();
            }
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }
    }
}
