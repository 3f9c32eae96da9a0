/*
 * Adds pull-to-refresh to PostListFragment. It swaps in a swipe layout, wraps the list in a
 * PtrFrameLayout with a custom loading header, and supplies the post adapter from AdapterFactory.
 * The refresh handler receives this fragment, and refreshComplate closes the pull animation once
 * loading ends.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.view.View;

import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.QueenLoaddingHeader;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.SwipeListRefreshHandler;

public abstract class SwipeListFragment extends PostListFragment {

    private PtrFrameLayout ptrLayout;

    public void scrollToTop() {
        if (listView != null)
            listView.setSelection(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list_swipe;
    }

    @Override
    public void initComponents(View v) {
        // super runs first so that listView and the state views exist before the pull layout is
        // set up.
        super.initComponents(v);
        ptrLayout = (PtrFrameLayout) findView(R.id.ptrLayout);

        QueenLoaddingHeader header = new QueenLoaddingHeader(getContext());
        ptrLayout.setHeaderView(header);
        // The header is registered both as the displayed view and as a UI handler, so it receives
        // the pull progress events and can animate.
        ptrLayout.addPtrUIHandler(header);
        // Horizontal drags do not start a refresh.
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setPtrHandler(new SwipeListRefreshHandler(this));

    }

    public void refreshComplate() {
        if (ptrLayout != null) {
            // Finishes only when a refresh is in progress, so calling this after an ordinary page
            // load does nothing.
            if (ptrLayout.isRefreshing()) {
                ptrLayout.refreshComplete();
            }
        }
    }

    @Override
    public MyBaseAdapter getMyAdapter(ArrayList<DTEntity> mList) {
        return AdapterFactory.getPostAdapter(getActivity(), mInflater, mList, true, true);
    }
}
