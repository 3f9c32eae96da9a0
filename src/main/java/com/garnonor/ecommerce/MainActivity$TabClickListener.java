package com.garnonor.ecommerce;

import android.view.View;

public class MainActivity$TabClickListener implements View.OnClickListener {
    final MainActivity activity;

    int tabIndex;

    MainActivity$TabClickListener(MainActivity mainactivity, int i) {
        this.activity = mainactivity;
        this.tabIndex = i;
    }

    /**
     * Any tab click clears the me-tab badge; the page switches without animation only when the
     * index differs.
     */
    @Override
    public void onClick(View view) {
        MainActivity.getMeTab(this.activity).hideNum();
        MainActivity.getMeTab(this.activity).hidePoint();
        if (tabIndex != activity.viewPager.getCurrentItem())
            activity.viewPager.setCurrentItem(tabIndex, false);
    }
}
