/*
 * Wraps an inflated footer layout that holds a MultiStateView and an inner sized view, and lets a
 * list switch the footer between states and collapse or expand it. setState passes the state to
 * the MultiStateView and then sizes the inner view. The NORMAL state collapses the inner view to
 * height 0, and any other state lets it wrap its content. The view setters give replacement views
 * to the MultiStateView under fixed state numbers. The view given for a number is the one that
 * goes with that number in setState.
 */
package com.garnonor.ecommerce.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garbera.framework.widget.MultiStateView;
import com.garnonor.ecommerce.R;

public class MultiStateFooter extends LinearLayout {

    /**
     * Kept for the int-resource setters, which inflate with it. It stays null until initView runs.
     */
    private Context context;

    private View footerView;
    private MultiStateView stateView;

    public final static int VIEW_STATE_NORMAL = 0;

    /**
     * The end-of-list view state.
     */
    public final static int VIEW_STATE_END = 2;

    /**
     * The loading view state.
     */
    public final static int VIEW_STATE_LOADING = 3;

    /**
     * Last state passed to setState. showHeight reads it to decide whether to use a requested
     * height.
     */
    private int state = VIEW_STATE_NORMAL;

    public MultiStateFooter(Context context) {
        super(context);
        initView(context);
    }

    public MultiStateFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setState(int state) {
        this.state = state;
        stateView.setViewState(state);
        if (state == VIEW_STATE_NORMAL) {
            showHeight(0);
        } else {
            showHeight(LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The given height is used only in state NORMAL. In any other state the inner view is forced
     * to WRAP_CONTENT, so a drag cannot shrink a loading or end footer. Example: state 3 with
     * height 40 still gives WRAP_CONTENT.
     */
    public void showHeight(int height) {
        LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
        if (state == VIEW_STATE_NORMAL) {
            lp.height = height;
        } else {
            lp.height = LayoutParams.WRAP_CONTENT;
        }
        footerView.setLayoutParams(lp);
    }

    private void initView(Context context) {
        this.context = context;
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.widget_listview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        footerView = moreView.findViewById(R.id.view);
        stateView = (MultiStateView) moreView.findViewById(R.id.multiStateView);

        // Applies the starting NORMAL state, so the footer begins collapsed to height 0.
        setState(state);
    }

    public void setEmptyView(View v) {
        if (stateView != null) {
            // Set as the view for state 2, which has the same value as VIEW_STATE_END.
            stateView.setViewForState(v, 2);
        }
    }

    public void setErrorView(View v) {
        if (stateView != null) {
            // Error views use state 1, which has no named constant in this class.
            stateView.setViewForState(v, 1);
        }
    }

    public void setLoadingView(View v) {
        if (stateView != null) {
            stateView.setViewForState(v, 3);
        }
    }

    public void setEmptyView(int resid) {
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(resid, null);
            if (stateView != null) {
                stateView.setViewForState(view, 2);
            }
        }
    }

    public void setErrorView(int resid) {
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(resid, null);
            if (stateView != null) {
                stateView.setViewForState(view, 1);
            }
        }
    }

    public void setLoadingView(int resid) {
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(resid, null);
            if (stateView != null) {
                stateView.setViewForState(view, 3);
            }
        }
    }

    public void setContentView(int resid) {
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(resid, null);
            if (stateView != null) {
                // State 0 is VIEW_STATE_NORMAL, so this content goes with the collapsed footer.
                stateView.setViewForState(view, 0);
            }
        }
    }

    public void setContentView(View v) {
        if (context == null || stateView == null || v == null) {
            return;
        }
        stateView.setViewForState(v, 0);
    }

}
