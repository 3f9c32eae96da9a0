/*
 * An older load-more footer. It inflates a layout with a content container, a progress view and a
 * hint label, and switches the label and progress view between ready, loading and idle looks.
 * showHeight sizes the content container directly, whatever the state.
 */
package com.garnonor.ecommerce.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnonor.ecommerce.R;

public class MyListViewFooter extends LinearLayout {

	private Context context;

	private View footerContainer;
	private View loadingView;
	private TextView hintText;

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	public MyListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public MyListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void setState(int state) {
		// Both indicators are hidden first, so only the branch for the given state shows one.
		// READY shows the pull-up-to-load-more hint and LOADING shows the progress view. Any other
		// value leaves both hidden and resets the hint text.
		hintText.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText("上拉加载更多");
		} else if (state == STATE_LOADING) {
			loadingView.setVisibility(View.VISIBLE);
		} else {
			hintText.setVisibility(View.INVISIBLE);
			hintText.setText("上拉加载更多");
		}
	}

	public void normal() {
		// Uses GONE, so the indicators give up their space, unlike setState, which keeps it with
		// INVISIBLE.
		hintText.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
	}

	public void loading() {
		hintText.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
	}
	
	public void showHeight(int height) {
		LayoutParams lp = (LayoutParams) footerContainer.getLayoutParams();
		lp.height = height;
		footerContainer.setLayoutParams(lp);
	}

	private void initView(Context context) {
		this.context = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.widget_listview_footer_old, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// The layout must contain these three ids. A missing one leaves its field null, and the
		// state methods would then throw NullPointerException.
		footerContainer = moreView.findViewById(R.id.content);;
		loadingView = moreView.findViewById(R.id.progressbar);;
		hintText = (TextView) moreView.findViewById(R.id.load_tip);;
	}

}
