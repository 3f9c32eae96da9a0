/*
 * List view with a pull-down refresh header and a pull-up load-more footer, nested in an outer
 * pager that reads its edge state through getPositon. Raw touch deltas, damped by 1.8, grow the
 * header's visible height at the top or the footer's bottom margin at the end. On release, a
 * header taller than refreshHeight starts a refresh, and a margin over 50 starts loading. A
 * Scroller driven from computeScroll then shrinks the header or footer back, and scrollTarget
 * picks which one. The refreshing and loadingMore flags block repeats until stopRefresh or
 * stopLoadMore clears them.
 */
package com.garbera.framework.widget.nestableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.garbera.framework.widget.QueenLoaddingHeader;
import com.garbera.framework.widget.VerticalViewPager;
import com.garbera.framework.widget.xlistview.XListViewFooter;

import unnamed.InnerXListViewClickListener;
import unnamed.InnerXListViewLayoutListener;

public class InnerXListView extends ListView implements AbsListView.OnScrollListener, VerticalViewPager.IGetPosition {
	
	private static String TAG = "InnerXListView";


	
	/**
	 * Header height a release must exceed to start a refresh, and the height the header settles at
	 * while refreshing; it is written only through setRefreshHeight.
	 */
	private int refreshHeight;
	/**
	 * 上一次触摸的Y坐标
	 */
	private float lastY = -1;
	/**
	 * Runs the snap-back animations; its Y value is a header height or footer margin, not a scroll
	 * offset.
	 */
	private Scroller scroller;
	/**
	 * Client listener; this list registers itself as the real scroll listener and forwards calls
	 * here.
	 */
	private OnScrollListener scrollListener;
	private IXListViewListener listener;
	private VerticalViewPager.ScrollPosition position = VerticalViewPager.ScrollPosition.Middle;
	/**
	 * Item count from the last onScroll call, with header and footer rows included; used to tell
	 * when the last row is visible.
	 */
	private int totalItemCount;
	/**
	 * true:listView 加载更多数据
	 */
	private boolean loadingMore;
	/**
	 * 0 makes computeScroll animate the header height, 1 the footer bottom margin.
	 */
	private int scrollTarget;
	private XListViewFooter footer;
	private QueenLoaddingHeader header;

	/**
	 * 判断是否可以上拉
	 */
	private boolean pullLoadEnabled;
	/**
	 * 判断是否可以下拉
	 */
	private boolean pullRefreshEnabled = true;

	/**
	 * true:正在刷新
	 */
	private boolean refreshing = false;
	
	/**
	 * True once the footer is added or when it is not wanted; setAdapter adds the footer only
	 * while this is false.
	 */
	private boolean footerAdded = false;

	/**
	 * Set when a gesture meets the top edge and no pull-to-refresh takes it; converted into
	 * position at the end of onTouchEvent.
	 */
	private boolean atTop = false;


	private boolean atBottom = false;

	public InnerXListView(Context paramContext) {
		super(paramContext);
		init(paramContext);
	}


	public InnerXListView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		init(paramContext);
	}

	public InnerXListView(Context paramContext, AttributeSet paramAttributeSet,
                          int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		init(paramContext);
	}
	/**
	 * The list registers itself through super because the override below only stores the client
	 * listener. The header is added here, but the footer is added only in setAdapter.
	 */
	private void init(Context context) {
		this.scroller = new Scroller(context, new DecelerateInterpolator());
		super.setOnScrollListener(this);
		// init header view
		this.header = new QueenLoaddingHeader(context);
        addHeaderView(header);
		// init footer view
		this.footer = new XListViewFooter(context);
		this.header.getViewTreeObserver().addOnGlobalLayoutListener(
				new InnerXListViewLayoutListener(this));
	}

	/**
	 * true only lets the next setAdapter add the footer again; false marks it as added so
	 * setAdapter skips it, and removes it when any footer is present.
	 */
	public void setIsAddFootView(boolean isAdd) {
		if (isAdd) {
			this.footerAdded = false;
		} else {
			this.footerAdded = true;
			if(this.getFooterViewsCount()>0){
				this.removeFooterView(this.footer);
			}
		}
	}

	public void setIsAddHeadView(boolean isAdd) {
		if (!isAdd) {
			this.removeHeaderView(this.header);
		}
	}


	public void setAdapter(ListAdapter paramListAdapter) {
		if (this.footerAdded != true) {
			this.footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(paramListAdapter);
	}

	public void setPullRefreshEnable(boolean pullRefreshEnable) {
		pullRefreshEnabled = pullRefreshEnable;
		if (!pullRefreshEnabled)
			header.setVisibility(View.INVISIBLE);
		else
			header.setVisibility(View.VISIBLE);
	}

	/**
	 * Enabling clears loadingMore, resets the footer to state 0 and makes it clickable; disabling
	 * hides it and drops the click listener.
	 */
	public void setPullLoadEnable(boolean pullLoadEnable) {
		this.pullLoadEnabled = pullLoadEnable;
		if (!pullLoadEnabled) {
			footer.hide();
			footer.setOnClickListener(null);
			setFooterDividersEnabled(false);
		} else {
			loadingMore = false;
			footer.show();
			footer.setState(0);
			setFooterDividersEnabled(true);
			footer.setOnClickListener(new InnerXListViewClickListener(this));
		}
	}

	/**
	 * stop refresh, reset header view.
	 */
	public void stopRefresh() {
		if (refreshing == true) {
			refreshing = false;
			header.stopRefresh();
			resetHeaderHeight();
		}
	}

	/**
	 * stop load more, reset footer view.
	 */
	public void stopLoadMore() {
		if (loadingMore == true) {
			loadingMore = false;
			footer.setState(0);
		}
	}

	public void setRefreshTime(String time) {
	}

	private void notifyXScrolling() {
		if (this.scrollListener instanceof OnXScrollListener)
			((OnXScrollListener) this.scrollListener).onXScrolling(this);
	}

	/**
	 * invoke when header view scrolling
	 */
	private void updateHeaderHeight(float f) {
		// Adds the damped delta to the current height, e.g. a 30px drag becomes 16 after dividing
		// by 1.8 and truncating; setSelection(0) keeps the header row in view as it grows.
		this.header.setVisiableHeight((int) f + this.header.getVisiableHeight());
		setSelection(0);
	}

	/**
	 * reset header view's height
	 */
	private void resetHeaderHeight() {
		int i = this.header.getVisiableHeight();
		// Nothing is animated when the header is hidden, or while refreshing when it is no taller
		// than refreshHeight.
		if ((i == 0) || ((this.refreshing) && (i <= this.refreshHeight)))
			return;
		int j = 0;
		// While refreshing the header settles at refreshHeight, otherwise at 0; e.g. height 300
		// with refreshHeight 200 animates by -100 over 400 ms.
		if ((this.refreshing) && (i > this.refreshHeight))
			j = this.refreshHeight;
		this.scrollTarget = 0;
		this.scroller.startScroll(0, i, 0, j - i, 400);
		invalidate();
	}

	/**
	 * invoke when footer view scrolling
	 */
	private void updateFooterMargin(float f) {
		// The footer state changes only while loading is enabled and idle: state 1 above 50, else
		// 0. The margin is applied in every case.
		int i = this.footer.getBottomMargin() + (int) f;
		if ((this.pullLoadEnabled) && (!this.loadingMore)) {
			if (i > 50)
				this.footer.setState(1);
			else
				this.footer.setState(0);
		}
		this.footer.setBottomMargin(i);
	}

	/**
	 * reset footer view's height
	 */
	private void resetFooterMargin() {
		// Only a positive margin is animated back to 0.
		int i = this.footer.getBottomMargin();
		if (i > 0) {
			this.scrollTarget = 1;
			this.scroller.startScroll(0, i, 0, -i, 400);
			invalidate();
		}
	}

	/**
	 * start load more data
	 */
	private void startLoadMore() {
		// The flag is set before the listener is called, so no other release can start a load
		// until stopLoadMore.
		loadingMore = true;
		footer.setState(2);
		if(listener!=null){
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = super.onInterceptTouchEvent(ev);
		// Each gesture starts with the direct parent blocked from intercepting and with both edge
		// flags cleared.
		getParent().requestDisallowInterceptTouchEvent(true);
        atBottom = false;
        atTop = false;
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		// lastY is -1 after a release; it is taken here too so a first move is not measured from
		// -1 when no ACTION_DOWN arrived.
		if (lastY == -1) {
			lastY = paramMotionEvent.getRawY();
		}
		switch (paramMotionEvent.getAction()) {
		// Every action other than DOWN, MOVE and CANCEL, including UP and pointer actions, runs the
		// release branch.
		case MotionEvent.ACTION_DOWN:
			lastY = paramMotionEvent.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates do not shift when the view itself moves.
			float f = paramMotionEvent.getRawY() - lastY;
			lastY = paramMotionEvent.getRawY();
			// At the first row, a visible header or a downward drag is a top pull. When refresh is
			// enabled the header takes the pull and atTop is cleared, so the flag stays set only
			// when refresh is disabled.
			if ((getFirstVisiblePosition() == 0)
					&& ((this.header.getVisiableHeight() > 0) || (f > 0.0F))) {
                this.atTop = true;
				if (pullRefreshEnabled) {
					updateHeaderHeight(f / 1.8f);
                    this.atTop = false;
				}
			    this.notifyXScrolling();
			} else if(getFirstVisiblePosition() > 0){
                this.atTop = false;
            }
			// Same rule at the last row: the footer takes an upward pull when loading is enabled,
			// so atBottom stays set only when loading is disabled.
			if ((getLastVisiblePosition() == this.totalItemCount - 1)
					&& ((this.footer.getBottomMargin() > 0) || (f < 0.0F))) {
                this.atBottom = true;
				if (pullLoadEnabled) {
					updateFooterMargin(-f / 1.8f);
                    this.atBottom =  false;
				}
			} else if(getLastVisiblePosition() < this.totalItemCount - 1) {
                this.atBottom = false;
            }
			// The grandparent stays blocked unless an edge pull was left unhandled above, which
			// lets the outer pager take the gesture.
			getParent().getParent().requestDisallowInterceptTouchEvent(!this.atBottom  && !this.atTop);
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancel clears the edge flags but keeps lastY and skips the release handling.
			this.atBottom = false;
			this.atTop = false;
			break;
		default:
			this.lastY = -1.0F;
			if (!this.loadingMore)
				this.footer.setState(0);
			// At the first row the header always resets, and a refresh starts once when it is
			// taller than refreshHeight; atTop is set whether or not a refresh started.
			if (getFirstVisiblePosition() == 0) {
				if ((pullRefreshEnabled) && (!this.refreshing)
						&& (this.header.getVisiableHeight() > this.refreshHeight)) {
					this.refreshing = true;
					this.header.startRefresh();
					if (this.listener != null)
						this.listener.onRefresh();
				}
				resetHeaderHeight();
                this.atTop = true;
			} else {
                this.atTop = false;
            }
			// A margin over 50 starts loading when enabled and idle; the footer then animates back
			// either way.
			if (getLastVisiblePosition() == this.totalItemCount - 1) {
				if ((pullLoadEnabled)
						&& (this.footer.getBottomMargin() > 50)
						&& (!this.loadingMore))
					startLoadMore();
				resetFooterMargin();
                this.atBottom = true;
			} else {
                this.atBottom = false;
            }
			// Unlike the move branch, this call goes to the direct parent, not the grandparent.
			getParent().requestDisallowInterceptTouchEvent(!this.atBottom  && !this.atTop);
			break;
		}

        // Top wins when both flags are set.
        if(this.atTop) {
            this.position = VerticalViewPager.ScrollPosition.Top;
        }else if(this.atBottom){
            this.position = VerticalViewPager.ScrollPosition.Bottom;
        }else{
            this.position = VerticalViewPager.ScrollPosition.Middle;
        }
		return super.onTouchEvent(paramMotionEvent);
	}
	
	@Override
	public void computeScroll() {
		// Each frame copies the Scroller's current value into the header height or footer margin,
		// then asks for another frame until the animation ends.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyXScrolling();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		if (this.scrollListener != null)
			this.scrollListener.onScrollStateChanged(paramAbsListView, paramInt);
	}

	public void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
		// The total is stored for the last-row checks before the call is forwarded.
		this.totalItemCount = paramInt3;
		if (this.scrollListener != null)
			this.scrollListener.onScroll(paramAbsListView, paramInt1, paramInt2,
					paramInt3);
	}

	public void setXListViewListener(IXListViewListener paramIXListViewListener) {
		this.listener = paramIXListViewListener;
	}

	@Override
	public VerticalViewPager.ScrollPosition getPositon() {
		return position;
	}


	/**
	 * These static accessors open private state to the helper listener classes; setRefreshHeight
	 * returns the height it stored.
	 */
	public static int setRefreshHeight(InnerXListView listView, int height) {
		listView.refreshHeight = height;
		return height;
	}
	
	public static QueenLoaddingHeader getHeader(
			InnerXListView listView) {
		return listView.header;
	}
	public static void triggerLoadMore(InnerXListView listView) {
		listView.startLoadMore();
	}

	public interface IXListViewListener
	{
	  public abstract void onLoadMore();

	  public abstract void onRefresh();
	}

	public abstract interface OnXScrollListener extends AbsListView.OnScrollListener
	{
	  public abstract void onXScrolling(View paramView);
	}
}
