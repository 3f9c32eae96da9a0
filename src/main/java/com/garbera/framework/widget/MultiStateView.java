/*
 * Keeps one child per state in a SparseArray keyed by state. After each change, only the child of
 * the current state is made visible and the rest get GONE. The first added view that is not
 * already a state view becomes the content view. setViewForState swaps in a view for any state and
 * removes the one it replaces.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one view per state: content (0), error (1), empty (2) or loading (3). The first child
 * given in XML is the content view.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final SparseArray<View> stateViews = new SparseArray<View>();
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every addView overload ends here, so children from XML and from setViewForState both
        // pass through. The indexOfValue check keeps a view already registered for another state
        // from taking the content slot.
        if (stateViews.indexOfValue(child) < 0 && stateViews.get(VIEW_STATE_CONTENT) == null) {
            stateViews.put(VIEW_STATE_CONTENT, child);
        }
        super.addView(child, index, params);
        showStateView();
    }

    /**
     * Replaces the view shown for state.
     */
    public void setViewForState(View view, int state) {
        View old = stateViews.get(state);
        if (old != null) {
            removeView(old);
        }
        // The view is registered before addView so that addView does not also take it as the
        // content view.
        stateViews.put(state, view);
        addView(view);
    }

    public void setViewForState(int layoutRes, int state) {
        setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state);
    }

    public void setViewState(int state) {
        viewState = state;
        showStateView();
    }

    private void showStateView() {
        for (int i = 0; i < stateViews.size(); i++) {
            // Children added but never registered for a state are left as they are.
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == viewState ? VISIBLE : GONE);
        }
    }
}
