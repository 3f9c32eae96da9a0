/*
 * Declares a class with no fields or methods of its own.
 */
package com.garnonor.ecommerce.common.view.fragment;

public class LoadMoreAndRefreshListFragment {
}
