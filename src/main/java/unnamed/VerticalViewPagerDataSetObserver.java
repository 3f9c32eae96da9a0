/*
 * Adapter data observer that makes the pager rebuild its pages by calling dataSetChanged on both
 * data change and invalidation.
 */
package unnamed;

import android.database.DataSetObserver;

import com.garbera.framework.widget.VerticalViewPager;

public class VerticalViewPagerDataSetObserver extends DataSetObserver {

    final VerticalViewPager pager;

    /**
     * Private constructor; outside code goes through the two-argument constructor.
     */
    private VerticalViewPagerDataSetObserver(VerticalViewPager pager) {
        this.pager = pager;
    }

    public VerticalViewPagerDataSetObserver(VerticalViewPager pager, ItemInfoComparator comparator) {
        this(pager);
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
