package com.garnonor.ecommerce.home.view.fragment;

import android.view.View;

/**
 * 监听
 *
 */
public class HomeFragment$TxListener implements View.OnClickListener {
	final HomeFragment owner;
	private int tabIndex = 0;

	public HomeFragment$TxListener(HomeFragment fragment, int i) {
		owner = fragment;
		tabIndex = i;
	}

	@Override
	public void onClick(View v) {
		// tabIndex is a page index in the pager: 0 is recommend, 1 is focus.
		owner.viewPager.setCurrentItem(tabIndex);
	}
}
