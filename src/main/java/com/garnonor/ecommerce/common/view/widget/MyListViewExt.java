/*
 * Declares six int getters for error, empty and loading view ids, one set for the page and one for
 * the list footer.
 */
package com.garnonor.ecommerce.common.view.widget;

public interface MyListViewExt {
    int getErrorViewId();
    int getEmptyViewId();
    int getLoadingViewId();

    int getListFooterErrorViewId();
    int getListFooterEmptyViewId();
    int getListFooterLoadingViewId();
}
