/*
 * Abstract base fragment that joins the app's BaseFragment with the scrollable-container interface
 * and adds no members of its own.
 */
package com.garnonor.ecommerce.community.view.fragment;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.framework.widget.scrollablelayout.ScrollableHelper.ScrollableContainer;

public abstract class ScrollAbleFragment extends BaseFragment implements ScrollableContainer {
}
