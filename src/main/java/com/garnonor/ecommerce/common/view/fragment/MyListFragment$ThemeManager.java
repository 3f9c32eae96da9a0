package com.garnonor.ecommerce.common.view.fragment;

/**
 * Supplies the drawable resource applied to the refresh layout background.
 */
public interface MyListFragment$ThemeManager {
		int getBackgroundRes();
	}
