/*
 * Wraps the views of a title bar (title text, left and right buttons, left and right text and
 * image views, an underline and a touch container), found by fixed ids, so a screen can set text,
 * icons, visibility and listeners through one object. Either constructor looks the views up once,
 * caches them in fields, and then puts a BackClickListener built with this TitleBar on the left
 * button. Most setters do nothing when their cached view is null, so a layout that lacks one of
 * the ids still works for the rest. After setCustomTitleBar replaces the bar's layout, the lookup
 * runs again so the fields point at the new views.
 */
package com.garbera.basecode.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbera.basecode.R;
import com.garbera.basecode.util.StringUtils;

import unnamed.BackClickListener;

public class TitleBar {
    /**
     * Cached views. Each one is null when its id is missing from the searched hierarchy, which is
     * why most methods test the field before using it.
     */
    private TextView titleView;
    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private View leftButton;
    private View rightButton;
    private View underLine;
    /**
     * Used for resources, for inflation, and for every re-lookup after the layout is replaced.
     */
    private Activity activity;
    /**
     * Parent whose children setCustomTitleBar swaps out. hideTitleBar and showTitleBar hide or
     * show it as a whole.
     */
    private RelativeLayout titleBarLayout;
    /**
     * Target of setOnToucherListener. With the container constructor this is the
     * titlebar_container child inside the passed view, not the passed view itself.
     */
    private View container;

    /**
     * Static accessor for the private activity field, so code that holds only a TitleBar can reach
     * its activity.
     */
    public static Activity getActivity(TitleBar titleBar) {
        return titleBar.activity;
    }

    /**
     * Looks the views up through the activity. The activity's content view must already be set
     * when this runs, otherwise findViewById returns null and every field stays null.
     */
    public TitleBar(Activity activity2) {
        this.activity = activity2;
        initViewsFromActivity();
    }

    /**
     * Searches only inside container2, for a bar that lives inside a given view rather than
     * directly in the activity's content.
     */
    public TitleBar(Activity activity2, View container2) {
        this.activity = activity2;
        initViews(container2);
    }

    public void hidenUnderLine() {
        if (this.underLine != null) {
            this.underLine.setVisibility(View.GONE);
        }
    }

    /**
     * Same lookup as initViewsFromActivity, but scoped to the given view. Both end by installing
     * the back listener, so every new bar has one by default.
     */
    private void initViews(View container2) {
        this.titleView = (TextView) container2.findViewById(R.id.titlebar_title);
        this.leftTextView = (TextView) container2.findViewById(R.id.titlebar_left_tv);
        this.rightTextView = (TextView) container2.findViewById(R.id.titlebar_right_tv);
        this.leftImageView = (ImageView) container2.findViewById(R.id.titlebar_left_iv);
        this.rightImageView = (ImageView) container2.findViewById(R.id.titlebar_right_iv);
        this.titleBarLayout = (RelativeLayout) container2.findViewById(R.id.layout_titlebar);
        this.leftButton = container2.findViewById(R.id.titlebar_left);
        this.rightButton = container2.findViewById(R.id.titlebar_right);
        this.underLine = container2.findViewById(R.id.titlebar_line);
        this.container = container2.findViewById(R.id.titlebar_container);
        enableReturnButton();
    }

    /**
     * Also serves as the re-lookup behind reInitViews. It always searches the activity, even for a
     * TitleBar built with a container.
     */
    private void initViewsFromActivity() {
        this.titleView = (TextView) this.activity.findViewById(R.id.titlebar_title);
        this.leftTextView = (TextView) this.activity.findViewById(R.id.titlebar_left_tv);
        this.rightTextView = (TextView) this.activity.findViewById(R.id.titlebar_right_tv);
        this.leftImageView = (ImageView) this.activity.findViewById(R.id.titlebar_left_iv);
        this.rightImageView = (ImageView) this.activity.findViewById(R.id.titlebar_right_iv);
        this.titleBarLayout = (RelativeLayout) this.activity.findViewById(R.id.layout_titlebar);
        this.leftButton = this.activity.findViewById(R.id.titlebar_left);
        this.rightButton = this.activity.findViewById(R.id.titlebar_right);
        this.underLine = this.activity.findViewById(R.id.titlebar_line);
        this.container = this.activity.findViewById(R.id.titlebar_container);
        enableReturnButton();
    }

    /**
     * Returns this so calls can chain. A view holds only one click listener, so a later
     * setLeftButtonClickListener or setLeftBtnClickListener replaces this one.
     */
    public TitleBar enableReturnButton() {
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(new BackClickListener(this));
        }
        return this;
    }

    public TitleBar setTitleOnclickListener(View.OnClickListener l) {
        this.titleView.setOnClickListener(l);
        return this;
    }

    /**
     * Same effect as setLeftBtnClickListener, but returns this for chaining.
     */
    public TitleBar setLeftButtonClickListener(View.OnClickListener listener) {
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Call this after setRightBtnClickListener. Setting a click listener makes a view clickable
     * again, which would undo a false passed here.
     */
    public void setRightBtnClickable(boolean enable) {
        if (this.rightButton != null) {
            this.rightButton.setClickable(enable);
        }
    }

    public void setRightBtnClickListener(View.OnClickListener listener) {
        if (this.rightButton != null) {
            this.rightButton.setOnClickListener(listener);
        }
    }

    /**
     * Non-empty text shows the view. Null or empty text, as judged by StringUtils.isEmpty, hides
     * the view with GONE and also clears its text.
     */
    public void setRightText(String str) {
        if (this.rightTextView == null) {
            return;
        }
        if (!StringUtils.isEmpty(str)) {
            this.rightTextView.setVisibility(View.VISIBLE);
            this.rightTextView.setText(str);
            return;
        }
        this.rightTextView.setVisibility(View.GONE);
        this.rightTextView.setText("");
    }

    /**
     * colorId is a color resource id, resolved through the activity's resources. Zero or negative
     * values are ignored and the current color stays.
     */
    public void setRightTextColor(int colorId) {
        if (this.rightTextView != null && colorId > 0) {
            this.rightTextView.setTextColor(this.activity.getResources().getColor(colorId));
        }
    }

    /**
     * Treats id as a string resource id. Zero or below hides the view and clears its text, like
     * the empty case of the String overload.
     */
    public void setRightText(int id) {
        if (this.rightTextView == null) {
            return;
        }
        if (id > 0) {
            this.rightTextView.setVisibility(View.VISIBLE);
            this.rightTextView.setText(id);
            return;
        }
        this.rightTextView.setVisibility(View.GONE);
        this.rightTextView.setText("");
    }

    /**
     * A positive id sets the image and shows it. Zero or below hides the view but leaves the old
     * drawable set.
     */
    public void setRightImageRes(int id) {
        if (this.rightImageView == null) {
            return;
        }
        if (id > 0) {
            this.rightImageView.setVisibility(View.VISIBLE);
            this.rightImageView.setImageResource(id);
            return;
        }
        this.rightImageView.setVisibility(View.GONE);
    }

    /**
     * Same rule as setRightImageRes, applied to the left image.
     */
    public void setLeftImageRes(int id) {
        if (this.leftImageView == null) {
            return;
        }
        if (id > 0) {
            this.leftImageView.setVisibility(View.VISIBLE);
            this.leftImageView.setImageResource(id);
            return;
        }
        this.leftImageView.setVisibility(View.GONE);
    }

    public void setLeftBtnClickListener(View.OnClickListener listener) {
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(listener);
        }
    }

    public void hideLeftBtn() {
        if (this.leftButton != null) {
            this.leftButton.setVisibility(View.GONE);
        }
    }

    /**
     * Empty or null text hides the title with GONE; the old text stays in the view.
     */
    public TitleBar setTitle(String str) {
        if (this.titleView == null) {
            return this;
        }
        if (!StringUtils.isEmpty(str)) {
            this.titleView.setText(str);
            this.titleView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Only -1 hides the title. Any other value, 0 included, is passed to setText as a string
     * resource id.
     */
    public TitleBar setTitle(int titleStringId) {
        if (this.titleView == null) {
            return this;
        }
        if (titleStringId != -1) {
            this.titleView.setText(titleStringId);
            this.titleView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are first set to
     * its minimum size. The call also clears any left, top and bottom drawables on the title.
     */
    public void setTitleDrawableRight(int id) {
        Drawable drawable = this.activity.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.titleView.setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
    }

    /**
     * Fills the bar at full width and at the titlebar_height dimension. Inflating with a null
     * parent ignores the root layout parameters of the layout file, which is why explicit params
     * are given. Listeners set on the old views are lost; reInitViews puts back only the back
     * listener.
     */
    public void setCustomTitleBar(int layoutId) {
        View view = LayoutInflater.from(this.activity).inflate(layoutId, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.activity.getResources().getDimensionPixelOffset(R.dimen.titlebar_height));
        this.titleBarLayout.removeAllViews();
        this.titleBarLayout.addView(view, params);
        reInitViews();
    }

    /**
     * Re-reads every view field from the activity and reinstalls the back listener on the new left
     * button.
     */
    public void reInitViews() {
        initViewsFromActivity();
    }

    public void hideTitleBar() {
        this.titleBarLayout.setVisibility(View.GONE);
    }

    public void showTitleBar() {
        this.titleBarLayout.setVisibility(View.VISIBLE);
    }

    public void hideRight() {
        if (this.rightButton != null) {
            this.rightButton.setVisibility(View.GONE);
        }
    }

    public void showRight() {
        if (this.rightButton != null) {
            this.rightButton.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftText(String str) {
        if (this.leftTextView != null) {
            this.leftTextView.setText(str);
            this.leftTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing rule 3 with anchor 0 stops the content layout from being placed relative to the
     * title bar; after that the titlebar_transpraent layout is swapped in. layout_content must be
     * a LinearLayout whose parent is a RelativeLayout, or the casts fail.
     */
    public void setTransparentAndBack() {
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.layout_content);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.addRule(3, 0);
        linearLayout.setLayoutParams(layoutParams);
        setCustomTitleBar(R.layout.titlebar_transpraent);
        enableReturnButton();
    }

    /**
     * Reverses setTransparentAndBack: it anchors rule 3 of the content layout to layout_titlebar
     * again and restores the titlebar_default layout.
     */
    public void returnToNomalTitlebar() {
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.layout_content);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.addRule(3, R.id.layout_titlebar);
        linearLayout.setLayoutParams(layoutParams);
        setCustomTitleBar(R.layout.titlebar_default);
        enableReturnButton();
    }

    /**
     * Changes only the enabled state of the right text view. setRightBtnClickable controls the
     * separate right button view.
     */
    public void setRightTvEnable(boolean enable) {
        if (this.rightTextView != null) {
            this.rightTextView.setEnabled(enable);
        }
    }

    /**
     * The listener goes on the container view, so it receives touches within that view's area.
     */
    public void setOnToucherListener(View.OnTouchListener listener) {
        if (this.container != null) {
            this.container.setOnTouchListener(listener);
        }
    }
}
