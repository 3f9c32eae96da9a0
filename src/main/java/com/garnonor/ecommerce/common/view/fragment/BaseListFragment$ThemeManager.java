package com.garnonor.ecommerce.common.view.fragment;

/**
 * Theme hook for BaseListFragment, set through setThemeManager.
 */
public interface BaseListFragment$ThemeManager {
		int getBackgroundColor();
	}
