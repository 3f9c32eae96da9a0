/*
 * ListView flavor of the shared pull-to-refresh list: it picks its own default layout and applies
 * the divider drawable and divider height read by the base class to the list found in that layout.
 */
package com.garnonor.framework.widget.AbsListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.garnonor.ecommerce.R;

/**
 * 一致风格的 ListView
 */
public class MqListView extends MqSuperAbsListView {

	public MqListView(Context context) {
		super(context);
	}

	public MqListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MqListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initAbsListView(View root) {
		// The layout must contain a ListView with android.R.id.list; the cast fails on any other
		// widget type.
		mAbsListView = (ListView) root.findViewById(android.R.id.list);
		mAbsListView.setClipToPadding(mClipToPadding);

		// Zero means the attribute was absent, so the layout's own divider and height are kept.
		if (mDivider != 0) {
			((ListView)mAbsListView).setDivider(getResources()
					.getDrawable(mDivider));
		}

		if (mDividerHeight != 0) {
			((ListView)mAbsListView).setDividerHeight((int) mDividerHeight);
		}
	}

	@Override
	protected void initAttrs(AttributeSet attrs) {
		super.initAttrs(attrs);
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.superlistview);
		try {
			mSuperListViewMainLayout = a.getResourceId(R.styleable.superlistview_layout, R.layout.layout_recyclerview_listview);
		} finally {
			a.recycle();
		}
	}

	public interface OnRefreshListener extends com.garnonor.framework.widget.AbsListView.OnRefreshListener {
	}

	public interface OnMoreListener extends OnMoreAskedListener {
	}
}
