/*
 * Pages through a fixed list of ScrollAbleFragment instances for a ViewPager. Position n returns
 * the n-th list entry, and the page count is the list size.
 */
package com.garnonor.ecommerce.community.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garnonor.ecommerce.community.view.fragment.ScrollAbleFragment;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	/**
	 * The caller's list is stored without copying, so getCount reads its current size on each
	 * call.
	 */
	private List<ScrollAbleFragment> fragments;

	public MyFragmentPagerAdapter(FragmentManager fm,
			List<ScrollAbleFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);

	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
