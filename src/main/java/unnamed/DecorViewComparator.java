/*
 * Orders a vertical pager's child views so that non-decor views sort before decor views, and views
 * in the same group sort by their layout-param position, e.g. positions 2 and 5 give a negative
 * result.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.VerticalViewPager;

import java.util.Comparator;

public class DecorViewComparator implements Comparator<View> {

    @Override
    public int compare(View lhs, View rhs) {
        final VerticalViewPager.LayoutParams llp = (VerticalViewPager.LayoutParams) lhs.getLayoutParams();
        final VerticalViewPager.LayoutParams rlp = (VerticalViewPager.LayoutParams) rhs.getLayoutParams();
        if (llp.isDecor != rlp.isDecor) {
            return llp.isDecor ? 1 : -1;
        }
        return llp.position - rlp.position;
    }
}
