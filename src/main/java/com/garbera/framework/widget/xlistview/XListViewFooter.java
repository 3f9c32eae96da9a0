/*
 * Builds a centred row holding a progress spinner and a hint text inside an inner layout, and
 * drives it from outside through setState, setBottomMargin, show and hide. Every size change is
 * made on the inner contentView's layout params, not on the footer itself, so the footer simply
 * wraps whatever height and margin the inner view takes. getBottomMargin reads back the same value
 * setBottomMargin stored.
 */
package com.garbera.framework.widget.xlistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Load-more footer of a pull list. State 0 asks to see more, 1 asks to release, 2 shows loading.
 * Its bottom margin grows while the list is pushed up past its end.
 */
public class XListViewFooter extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    private final LinearLayout contentView;
    private final ProgressBar progressBar;
    private final TextView hintView;

    public XListViewFooter(Context context) {
        super(context);
        // Converts 10dp to pixels; at density 2.0 this gives 20 px of padding on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        contentView = new LinearLayout(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        // Hidden at first so that a new footer already looks like state 0 without a setState call.
        progressBar.setVisibility(View.GONE);
        contentView.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hintView = new TextView(context);
        hintView.setText("查看更多");
        contentView.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setState(int state) {
        // Only state 2 swaps the hint for the spinner; any other int, unknown values included,
        // shows the hint.
        progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        hintView.setVisibility(state == STATE_LOADING ? View.GONE : View.VISIBLE);
        // Any state but 1 resets the text, so leaving the loading state also restores the default
        // hint.
        hintView.setText(state == STATE_READY ? "松开载入更多" : "查看更多");
    }

    public void setBottomMargin(int height) {
        // A negative height is ignored and the previous margin stays in place.
        if (height < 0) {
            return;
        }
        // The cast to LinearLayout.LayoutParams holds because the constructor added contentView
        // with params of that type.
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) contentView.getLayoutParams()).bottomMargin;
    }

    /**
     * Collapses the footer to no height.
     */
    public void hide() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // Only the height changes; a bottom margin set earlier stays and still adds space below.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // Wrap-content height undoes hide.
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }
}
