/*
 * Fakes paging for the test screen. loadMore schedules this object on the activity's handler one
 * second ahead. run then grows the item list, refreshes the adapter and ends the list's load-more
 * state.
 */
package unnamed;

import com.garnonor.framework.widget.AbsListView.OnMoreListener;
import com.garnonor.test.TestActivity;

/**
 * Demo list: loading more appends a copy of the first rows a second later.
 */
public class MoreListener implements OnMoreListener, Runnable {
    final TestActivity activity;

    public MoreListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        TestActivity.handlerOf(activity).postDelayed(this, 1000);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Adds the first five items again, so 20 rows become 25. subList(0, 5) needs at least five
        // items in the list.
        TestActivity.itemsOf(activity).addAll(TestActivity.itemsOf(activity).subList(0, 5));
        TestActivity.adapterOf(activity).notifyDataSetChanged();
        TestActivity.listViewOf(activity).loadMoreComplete();
    }
}
