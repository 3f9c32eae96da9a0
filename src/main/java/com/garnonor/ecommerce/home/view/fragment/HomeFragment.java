/*
 * Hosts two pages in a swipeable pager: recommended posts at index 0 and the followed feed at
 * index 1. Tapping a header tab moves the pager through TxListener. HomeTabPageListener is
 * registered for page changes, and the public getters expose the two header views. A triangle
 * indicator tracks the current page.
 */
package com.garnonor.ecommerce.home.view.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.framework.adapter.CSFragmentAdapter;
import com.garbera.framework.widget.CustomViewPager;
import com.garbera.framework.widget.viewPagerIndicator.TrianglePageIndicator;
import com.garnonor.ecommerce.R;

import java.util.ArrayList;

import unnamed.HomeTabPageListener;

/**
 * 帖子列表碎片
 * 
 */
public class HomeFragment extends BaseFragment {

	/**
	 * Package-private so TxListener can switch pages.
	 */
	CustomViewPager viewPager;
	private CSFragmentAdapter pagerAdapter;
	private RecmdFragment recmdFragment;
	private FocusFragment focusFragment;
	private TextView recmdTabView, focusTabView;

	public TextView getRecmdTab() { return recmdTabView; }
	public TextView getFocusTab() { return focusTabView; }

	@Override
	public int getLayoutId() {
		return R.layout.frag_postlist;
	}

	@Override
	public void initComponents(View view) {

		viewPager = (CustomViewPager) findView(R.id.pager_postlist);

		focusTabView = (TextView) findView(R.id.header_navbar_focus);
		// The tab indices must match the order in which initData adds the fragments: recommended
		// at 0 and focus at 1.
		focusTabView.setOnClickListener(new TxListener(this, 1));

		recmdTabView = (TextView) findView(R.id.header_navbar_recmd);
		recmdTabView.setOnClickListener(new TxListener(this, 0));

		// The child fragments are created here but attached only when initData builds the pager
		// adapter.
		recmdFragment = new RecmdFragment();
		focusFragment = new FocusFragment();
	}

	@Override
	public void initData() {
		ArrayList<Fragment> fgmList = new ArrayList<Fragment>();
		fgmList.add(recmdFragment);
		fgmList.add(focusFragment);
		pagerAdapter = new CSFragmentAdapter(getChildFragmentManager(), fgmList);
		viewPager.setAdapter(pagerAdapter);
		TrianglePageIndicator indicator = (TrianglePageIndicator) findView(R.id.page_indicator_header);
		indicator.setViewPager(viewPager);
		indicator.setFades(false);
		viewPager.addOnPageChangeListener(new HomeTabPageListener(this));
		// Highlights the header that matches the starting page.
		if (viewPager.getCurrentItem() == 0) {
			recmdTabView.setSelected(true);
			focusTabView.setSelected(false);
		} else {
			focusTabView.setSelected(true);
			recmdTabView.setSelected(false);
		}
		setNetWorkCheck(true);
	}

	/**
	 * 监听
	 *
	 */
	public static class TxListener implements View.OnClickListener {
		final HomeFragment owner;
		/**
		 * Pager index that this header selects.
		 */
		private int tabIndex = 0;

		public TxListener(HomeFragment fragment, int i) {
			owner = fragment;
			tabIndex = i;
		}

		@Override
		public void onClick(View v) {
			owner.viewPager.setCurrentItem(tabIndex);
		}
	}

}
