/*
 * Tab view inflated from a layout that holds an icon, a title, a count badge and a dot. initTab
 * sets the icon and title. setNum shows the badge and hides the dot for positive counts, while
 * showPoint and hidePoint switch the dot on its own. Every constructor goes through initView, so
 * the child views exist before any setter runs.
 */
package com.garnonor.framework.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnonor.ecommerce.R;

public class CustomTab extends LinearLayout {

    private ImageView iconView;
    private TextView titleView, numView;
    private View pointView;
    private Context context;
    /**
     * Last value given to setNum. getNum returns it even while the badge is hidden.
     */
    private int num;

    public CustomTab(Context context) {
        super(context);
        initView(context);
    }

    public CustomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view itself, then finds the children by id. The background
     * colour is set here for every tab.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2130968904, this);
        iconView = (ImageView) findViewById(R.id.tab_icon);
        titleView = (TextView) findViewById(R.id.custom_tab_title);
        numView = (TextView) findViewById(R.id.custom_tab_num);
        pointView = findViewById(R.id.custom_tab_point);
        setBackgroundColor(ContextCompat.getColor(this.context, 2131493069));
    }

    public void initTab(int drawableID, String title) {
        iconView.setImageResource(drawableID);
        titleView.setText(title);
    }

    public void hidePoint() {
        pointView.setVisibility(GONE);
    }


    public void showPoint() {
        pointView.setVisibility(VISIBLE);
    }


    public void hideNum() {
        numView.setVisibility(GONE);
    }

    public void setNum(int num) {
        this.num = num;
        // Example: 5 shows "5" on one background, 150 shows an empty label on a different
        // background, and 0 or a negative count hides the badge. The dot is hidden only on the
        // positive path.
        if (num > 0) {
            hidePoint();
            numView.setVisibility(VISIBLE);
            hidePoint();
            if (num > 99) {
                numView.setBackgroundResource(2130903196);
                numView.setText("");
            } else {
                numView.setText(String.valueOf(num));
                numView.setBackgroundResource(2130903198);
            }
        } else {
            numView.setVisibility(GONE);
        }
    }

    public int getNum(){
        return num;
    }

}
