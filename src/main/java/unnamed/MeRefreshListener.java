/*
 * Pull-to-refresh handler. A publish time of 0 tells the response callback to treat the reply as
 * the first page and replace the list, and load-more is re-enabled before reloading.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.fragment.MeFragment;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class MeRefreshListener implements OnRefreshListener {
    final MeFragment fragment;

    public MeRefreshListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MeFragment.setLastPublishTime(fragment, 0L);
        MeFragment.getListView(fragment).setCanLoadMore(true);
        MeFragment.loadData(fragment);
    }
}
