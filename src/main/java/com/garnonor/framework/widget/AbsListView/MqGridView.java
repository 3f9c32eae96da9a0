/*
 * Grid flavor of the shared pull-to-refresh list. It adds a column count and row and column
 * spacing on top of the base attributes, swaps in its own default layout, and applies these values
 * to the grid found in that layout. The base constructor calls initAttrs and then initAbsListView,
 * so the values read here are ready when the grid is set up.
 */
package com.garnonor.framework.widget.AbsListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.garbera.framework.widget.CSGridView;
import com.garnonor.ecommerce.R;

/**
 * 一致的GridView风格
 */
public class MqGridView extends MqSuperAbsListView {

	/**
	 * Filled by initAttrs while the base constructor runs, before this class's field initializers;
	 * adding initializers here would reset the values after the grid was already configured.
	 */
	private int numColumns; // 列数
	private int verticalSpacing; // 竖直间距
	private int horizontalSpacing; // 水平间距

	public MqGridView(Context context) {
		super(context);
	}

	public MqGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MqGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initAttrs(AttributeSet attrs) {
		super.initAttrs(attrs);
		TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.superlistview);
		try {
			mSuperListViewMainLayout = a.getResourceId(
                    R.styleable.superlistview_layout,
			        R.layout.layout_recyclerview_recycling);
		} finally {
			a.recycle();
		}

		a = getContext().obtainStyledAttributes(attrs, R.styleable.supergridview);
		try {
			// Absent attributes give one column and zero spacing; dimensions are truncated to
			// whole pixels.
			numColumns = a.getInt(R.styleable.supergridview_numColumns, 1);
			verticalSpacing = (int) a.getDimension(R.styleable.supergridview_verticalSpacing, 0);
			horizontalSpacing = (int) a.getDimension(R.styleable.supergridview_horizontalSpacing, 0);
		} finally {
			a.recycle();
		}
	}

	@Override
	protected void initAbsListView(View root) {
		mAbsListView = (CSGridView) root.findViewById(android.R.id.list);

		if (mAbsListView != null) {
			mAbsListView.setClipToPadding(mClipToPadding);

			((GridView) mAbsListView).setNumColumns(numColumns);

			((GridView) mAbsListView).setVerticalSpacing(verticalSpacing);
			((GridView) mAbsListView).setHorizontalSpacing(horizontalSpacing);
			if (mSelector != 0) {
				mAbsListView.setSelector(mSelector);
			}
		}
	}

    public CSGridView getGridView() {
        return (CSGridView) mAbsListView;
    }

	public interface OnRefreshListener extends com.garnonor.framework.widget.AbsListView.OnRefreshListener {
	}

	public interface OnMoreListener extends OnMoreAskedListener {
	}
}
