/*
 * Feeds a list of fragments to a ViewPager, with the page count fixed from the list size when the
 * adapter is built.
 */
package com.garbera.framework.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CSFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    /**
     * A snapshot of the list size, so fragments added or removed later are not counted.
     */
    private int count = 0;

    public CSFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        if (this.fragments != null) {
            count = fragments.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null && !fragments.isEmpty()) {
            // Wraps the position with modulo, e.g. three fragments and position 4 give index 1.
            int pos = position % count;
            return fragments.get(pos);
        }
        return null;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

}
