/*
 * Builds a reusable menu row from the item_menubar layout. The two-argument constructor, used when
 * the view is inflated from XML, inflates that layout into this LinearLayout, finds the icon,
 * arrow, title, description and tip child views, and then applies whichever MenuBar styleable
 * attributes the tag sets. The public setters change the tip visibility, texts, description colour
 * and description background at runtime. The one-argument constructor inflates nothing, so every
 * child view field stays null and the null-checked setters do nothing.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.R;

public class MenuBar extends LinearLayout {

    private ImageView icon, arrow;
    private TextView title;
    private TextView descp;
    private View tipIcon;
    private Context context;
    /**
     * Screen density from DeviceUtils, used to turn pixel sizes read from attributes back into dp.
     */
    private float density;
    private RelativeLayout iconLayout;

    public MenuBar(Context context) {
        super(context);
        this.context = context;
    }

    public MenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_menubar, this);

        iconLayout = (RelativeLayout) findViewById(R.id.menu_icon_lay);
        icon = (ImageView) findViewById(R.id.menubar_icon);
        arrow = (ImageView) findViewById(R.id.menubar_arrow);
        title = (TextView) findViewById(R.id.menubar_title);
        descp = (TextView) findViewById(R.id.menubar_desp);
        tipIcon = findViewById(R.id.tip_icon);

        density = DeviceUtils.getDeviceDensity(this.context);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MenuBar);
        // getIndexCount counts only the attributes actually present on the tag, so any attribute
        // left unset keeps the value defined in the inflated layout.
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.MenuBar_menuIcon) {
                icon.setImageDrawable(ta.getDrawable(attr));
                // The icon container is made visible only when an icon attribute is given.
                iconLayout.setVisibility(View.VISIBLE);
            }
            else if (attr == R.styleable.MenuBar_menuTitle) {
                title.setText(ta.getString(attr));
            }
            else if (attr == R.styleable.MenuBar_showTip) {
                if (ta.getBoolean(attr, false)) {
                    tipIcon.setVisibility(View.VISIBLE);
                }
                else {
                    tipIcon.setVisibility(View.GONE);
                }
            }
            else if (attr == R.styleable.MenuBar_menuDescp) {
                descp.setText(ta.getString(attr));
            }
            else if (attr == R.styleable.MenuBar_menuArrow) {
                arrow.setImageDrawable(ta.getDrawable(attr));
            }
            // pixel sizes are converted back to dp before being applied
            else if (attr == R.styleable.MenuBar_titleSize) {
                // Adding 0.5 before the int cast rounds to the nearest whole dp. For example, 27
                // px at density 2.0 gives 13.5 + 0.5 = 14.0, which becomes 14 dp.
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    (int) (ta.getDimensionPixelSize(attr, 26) / density + 0.5F));
            }
            else if (attr == R.styleable.MenuBar_descpSize) {
                descp.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    (int) (ta.getDimensionPixelSize(attr, 30) / density + 0.5F));
            }
            else if (attr == R.styleable.MenuBar_titleColor) {
                title.setTextColor(ta.getColorStateList(attr));
            }
            else if (attr == R.styleable.MenuBar_descpColor) {
                descp.setTextColor(ta.getColorStateList(attr));
            }
            else if (attr == R.styleable.MenuBar_descpPadding) {
                // The same pixel value is applied to all four sides.
                int padding = ta.getDimensionPixelSize(attr, 6);
                descp.setPadding(padding, padding, padding, padding);
            }
            else if (attr == R.styleable.MenuBar_descpBackground) {
                Drawable bg = ta.getDrawable(attr);
                // setBackground exists only from API 16 (Jelly Bean), so older releases set the
                // same drawable through setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    descp.setBackground(bg);
                else {
                    descp.setBackgroundDrawable(bg);
                }
            }
        }
        // Returns the TypedArray for reuse, so it must come after the last read from ta.
        ta.recycle();
    }

    public void hideMenuTip() {
        if (tipIcon != null)
            tipIcon.setVisibility(View.GONE);
    }

    public void showMenuTip() {
        if (tipIcon != null)
            tipIcon.setVisibility(View.VISIBLE);
    }

    public void setMenuDescp(String value) {
        if (descp != null)
            descp.setText(value);
    }

    public void setMenuTitle(String value) {
        if (title != null)
            title.setText(value);
    }

    public void setDescpColor(int colorId) {
        // colorId is a colour resource id and is resolved before the null check, so an unknown id
        // throws Resources.NotFoundException even when descp is null.
        int desColor = getResources().getColor(colorId);
        if (descp != null)
            descp.setTextColor(desColor);
    }

    public void setMenuDescpBg(Drawable drawable) {
        if (descp != null) {
            // Uses the same API-level split as the descpBackground attribute in the constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                descp.setBackground(drawable);
            else {
                descp.setBackgroundDrawable(drawable);
            }
        }
    }
}
