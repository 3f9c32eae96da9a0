/*
 * Click listener that moves MyFriendsActivity's pager to the page index fixed when the listener is
 * built, reaching the pager through the activity's package-visible viewPager field.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.view.View;

/**
 * Switches the friends pager to a fixed page when clicked.
 */
public class MyFriendsActivity$TxListener implements View.OnClickListener {

    final MyFriendsActivity activity;
    private int pageIndex = 0;

    public MyFriendsActivity$TxListener(MyFriendsActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(pageIndex);
    }

}
