/*
 * Base container for paged lists. It reads list attributes and inflates a layout holding a
 * pull-to-refresh frame, a list or grid, and stubs for the empty and load-more views, then lets a
 * subclass locate and style the list. It watches scrolling and asks the load-more listener for the
 * next page when the last row comes into view; every scroll event is also forwarded to an outside
 * listener. Callers report the end of a load with loadMoreComplete or refreshComplete. The
 * isLoadingMore flag and the refresh state keep load-more from firing twice or during a refresh.
 */
package com.garnonor.framework.widget.AbsListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.garbera.basecode.ui.NothingView;
import com.garbera.framework.widget.QueenLoaddingHeader;
import com.garnonor.ecommerce.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.LoadMoreClickListener;
import unnamed.PullToRefreshHandler;

/**
 * ListView底层控件
 */

public abstract class MqSuperAbsListView extends FrameLayout implements
		AbsListView.OnScrollListener {

	protected AbsListView mAbsListView; //List或者GridView
	private PtrFrameLayout mPtrReflesh;
    protected LoadMoreView mMoreView;
	private Context context;

	protected int mSuperListViewMainLayout; // 样式

	// Attr
	protected boolean mClipToPadding = true;
	private boolean loadMoreEanble = true; // 上拉加载
	public boolean canReflesh = true; // 下拉刷新
	/**
	 * True from the moment loadMore is called until loadMoreComplete; while true, scrolling to the
	 * end asks for nothing.
	 */
	public boolean isLoadingMore = false;
	/**
	 * When false, reaching the end only shows the load-more view, and loadMore is not called from
	 * onScroll.
	 */
	protected boolean autoLoadMore = true;
	// attr end

	protected View mEmptyView; //ListView为空时显示的界面
	protected ViewStub mEmpty;
	protected ViewStub mMore;

	protected int mDivider;
	protected float mDividerHeight;
	protected int mSelector;
	protected int mPadding;
	protected int mPaddingTop;
	protected int mPaddingBottom;
	protected int mPaddingLeft;
	protected int mPaddingRight;
	protected int mMoreId;

	public OnMoreListener onMoreListener;
	protected OnRefreshListener onRefreshListener;
	protected AbsListView.OnScrollListener mOnScrollListener;

	public MqSuperAbsListView(Context context) {
		super(context);
		this.context = context;
		// Attributes are read before the layout is inflated because the layout resource ID and
		// styling come from them; subclasses override both hooks, which run here before their own
		// constructor bodies.
		initAttrs(null);
		initLayout();
	}

	protected AbsListView getAbsListView() {
		return mAbsListView;
	}

	public MqSuperAbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
		initAttrs(attrs);
		initLayout();
	}

	public MqSuperAbsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        this.context = context;
		initAttrs(attrs);
		initLayout();
	}

	protected void initAttrs(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.superlistview);
		try {
			mDivider = a.getResourceId(
                    R.styleable.superlistview_listviewDivider, 0);// 分割线

			// A missing attribute gives false, replacing the field's initial true.
			mClipToPadding = a.getBoolean(
                    R.styleable.superlistview_listviewClipToPadding, false);
			mDividerHeight = a.getDimension(
                    R.styleable.superlistview_listviewDividerHeight, 0);
			mSelector = a
					.getResourceId(R.styleable.superlistview_listviewSelector, 0);
			mPadding = (int) a.getDimension(R.styleable.superlistview_padding,
					0);
			mPaddingTop = (int) a.getDimension(
                    R.styleable.superlistview_paddingTop, 0);
			mPaddingBottom = (int) a.getDimension(
                    R.styleable.superlistview_paddingBottom, 0);
			mPaddingLeft = (int) a.getDimension(
                    R.styleable.superlistview_paddingLeft, 0);
			mPaddingRight = (int) a.getDimension(
                    R.styleable.superlistview_paddingRight, 0);
		} finally {
			a.recycle();
		}
	}

	protected abstract void initAbsListView(View root);

	private void initLayout() {
		// In the layout editor nothing is inflated, so the fields below stay null.
		if (!isInEditMode()) {

			// The layout, chosen by the subclass's initAttrs, must contain the refresh container,
			// the two ViewStubs and the list that initAbsListView looks up.
			View root = LayoutInflater.from(getContext()).inflate(
                    mSuperListViewMainLayout,
                    this);

			mPtrReflesh = (PtrFrameLayout) root.findViewById(R.id.recycling_refresh_container);
			mEmpty = (ViewStub) root.findViewById(R.id.empty_id);
			mMore = (ViewStub) root.findViewById(R.id.more_id);

			// Also registered as a UI handler, so the frame reports its pull and refresh states to
			// the header.
			QueenLoaddingHeader ptrHeader = new QueenLoaddingHeader(getContext());

			mPtrReflesh.setHeaderView(ptrHeader);
			mPtrReflesh.addPtrUIHandler(ptrHeader);
			mPtrReflesh.disableWhenHorizontalMove(true);
			initAbsListView(root);
			if (mAbsListView == null) {
				throw new IllegalArgumentException(" mAbsListView is null");
			}
			mAbsListView.setOnScrollListener(this);
			if (mSelector != 0) {
				mAbsListView.setSelector(mSelector);
			}
			// A nonzero uniform padding wins: a padding of 8dp sets all four sides to 8dp and the
			// per-side values are ignored.
			if (mPadding != 0) {
				mAbsListView.setPadding(mPadding, mPadding, mPadding, mPadding);
			} else {
				mAbsListView.setPadding(mPaddingLeft, mPaddingTop,
						mPaddingRight, mPaddingBottom);
			}
		}
	}

	/**
	 * 滚动状态
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * Load-more fires when an adapter is set, the rows overflow the screen, the last adapter row
	 * is visible, and neither a load nor a refresh is running. With 20 items, first visible 12 and
	 * 8 visible, 12 + 8 reaches 20 and it fires. With all 20 on screen, visibleItemCount equals
	 * totalItemCount and it does not fire.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 判断是否滚动到底部
		if (mAbsListView.getAdapter() != null && visibleItemCount < totalItemCount
                && totalItemCount > 0 && (firstVisibleItem + visibleItemCount) >= mAbsListView.getAdapter().getCount()
                && !isLoadingMore && !isRefreshing()) {
			// 触发上拉加载
			if (onMoreListener != null && loadMoreEanble) {
				// 显示列表加载状态提示View
				showMoreView();
				if (autoLoadMore) {
					// Set before loadMore runs, so a loadMore that finishes at once and calls
					// loadMoreComplete clears it.
					isLoadingMore = true; // 开始加载更多
					onMoreListener.loadMore();
				}
			}
		}
		// Forwarded after the load-more check, for every scroll event, whether or not loading
		// started.
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	protected void setAbsListView(AbsListView absListView) {
		this.mAbsListView = absListView;
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		mOnScrollListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.onRefreshListener = refreshListener;
		// Only a non-null listener installs a pull handler on the frame; null just clears the
		// field.
		if (refreshListener != null) {
			mPtrReflesh.setPtrHandler(new PullToRefreshHandler(this, onRefreshListener));
		}
	}

    /**
     * Receives the package-level listener with loadMore; the nested OnMoreListener types of the
     * subclasses extend OnMoreAskedListener and so resolve to the overload below.
     */
    public void setOnMoreListener(OnMoreListener moreListener) {
        this.onMoreListener = moreListener;
    }

    /**
     * Listeners that take the counts: the adapter's item count, the rows on screen and the last
     * visible position.
     */
    public interface OnMoreAskedListener {
        void onMoreAsked(int overallItemsCount, int itemsPerPageCount, int lastItem);
    }

    public void setOnMoreListener(final OnMoreAskedListener moreListener) {
        setOnMoreListener(new OnMoreListener() {
            @Override
            public void loadMore() {
                // Read when each load is asked for, not when the listener is set.
                moreListener.onMoreAsked(getAdapter().getCount(), mAbsListView.getChildCount(), mAbsListView.getLastVisiblePosition());
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener moreListener) {
        mAbsListView.setOnItemClickListener(moreListener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener moreListener) {
        mAbsListView.setOnItemLongClickListener(moreListener);
    }

    public ListAdapter getAdapter() {
		return mAbsListView.getAdapter();
	}

    public void setAdapter(BaseAdapter adapter) {
        mAbsListView.setAdapter(adapter);
    }

	public boolean isRefreshing() {
		return mPtrReflesh.isRefreshing();
	}

	public void refreshComplete() {
		if (mPtrReflesh.isRefreshing()) {
			mPtrReflesh.refreshComplete();
		}
	}

	public boolean canReflesh() {
		return canReflesh;
	}

	public void setCanReflesh(boolean canReflesh) {
		this.canReflesh = canReflesh;
	}

	public boolean canLoadMore() {
		return loadMoreEanble;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		this.loadMoreEanble = canLoadMore;
	}

	public PtrFrameLayout getmPtrReflesh() {
		return mPtrReflesh;
	}

    /**
     * A ViewStub can be inflated only once, so the inflated footer is cached and later calls just
     * make it visible again.
     */
    private void showMoreView() {
        if (mMoreView == null) {
            mMoreView = (LoadMoreView) mMore.inflate().findViewById(R.id.load_more_view);
            mMoreView.setOnClickMoreLoad(new LoadMoreClickListener(this));
        }
        mMoreView.setVisibility(VISIBLE);
    }

    public void finishLoadingMore() {
        loadMoreComplete();
    }

    public void finishRefreshing() {
        refreshComplete();
    }

    /**
     * Once everything is loaded the list stops asking for more.
     */
    public void setIsLoadAll(boolean loadAll) {
        setCanLoadMore(!loadAll);
    }

    /**
     * Must follow every finished load, since onScroll asks for nothing while isLoadingMore stays
     * true; finishLoadingMore and hideLoding route here too.
     */
    public void loadMoreComplete() {
        if (mMoreView != null) {
            mMoreView.setVisibility(GONE);
        }
        isLoadingMore = false; // 加载更多结束
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * Shares the lazily inflated empty view with showEmpty, so either can run first without
     * inflating the stub twice.
     */
    public NothingView getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = mEmpty.inflate();
        }
        return (NothingView) mEmptyView.findViewById(R.id.nothingview);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = mEmpty.inflate();
        }
        // A null adapter counts as not empty and hides the view; only an adapter with zero items
        // shows it.
        if (getAdapter() != null && getAdapter().getCount() == 0) {
            mEmptyView.setVisibility(VISIBLE);
        } else {
            mEmptyView.setVisibility(GONE);
        }
    }

    public void hideEmpty() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }
    }

	public void hideLoding() {
		refreshComplete();
		loadMoreComplete();
	}

    public LoadMoreView getLoadMoreView() {
       return mMoreView;
    }
}
