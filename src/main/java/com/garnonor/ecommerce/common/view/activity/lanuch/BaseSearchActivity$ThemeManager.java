package com.garnonor.ecommerce.common.view.activity.lanuch;

/**
 * Supplies the drawable resource used as the search title bar background.
 */
public interface BaseSearchActivity$ThemeManager {
		int getBackgroundRes();
	}
