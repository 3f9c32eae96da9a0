/*
 * TabWidget laid out vertically that gives every added tab a fixed size derived from the screen,
 * with weight 1, no margins and a transparent background.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import com.garbera.basecode.util.DeviceUtils;

/**
 * 竖直排列的标签控件
 */
public class VerticalTabWigdet extends TabWidget {
	private Context context;
	Resources resources;
	
	public VerticalTabWigdet(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.resources = context.getResources();
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void addView(View v) {
		float density = DeviceUtils.getDeviceDensity(context);
		
		int size = 6;
		int height_size = 9;
		// Sizes go to whole dp and back to pixels, which truncates: a 1080 px wide screen at
		// density 3 gives 1080/18 = 60 dp, then 180 px.
		int width = (int) (DeviceUtils.getScreenWidth(context) / (size * density));
		int height = (int) (DeviceUtils.getScreenHeight(context) / (height_size * density));
		
		width = (int) (width * density);
		height = (int) (height * density);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				width, height, 1);
		lp.setMargins(0, 0, 0, 0);
		v.setLayoutParams(lp);
		super.addView(v);
		v.setBackgroundColor(Color.TRANSPARENT);
	}
}
