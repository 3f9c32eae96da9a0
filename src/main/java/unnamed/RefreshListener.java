package unnamed;

import com.garnonor.framework.widget.AbsListView.OnRefreshListener;
import com.garnonor.test.TestActivity;

/**
 * Demo list: a pull ends a second later with the rows unchanged.
 */
public class RefreshListener implements OnRefreshListener, Runnable {
    final TestActivity activity;

    public RefreshListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        TestActivity.handlerOf(activity).postDelayed(this, 1000);
    }

    @Override
    public void run() {
        TestActivity.listViewOf(activity).refreshComplete();
    }
}
