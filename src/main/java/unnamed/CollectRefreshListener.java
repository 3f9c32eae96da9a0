/*
 * Pull-to-refresh handler. It resets the page to 0 so the response callback clears the list,
 * re-enables load-more that an earlier empty or failed page turned off, then reloads.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.fragment.CollectCosmeticsFragment;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class CollectRefreshListener implements OnRefreshListener {
    final CollectCosmeticsFragment fragment;

    public CollectRefreshListener(CollectCosmeticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CollectCosmeticsFragment.setPage(fragment, 0);
        CollectCosmeticsFragment.getListView(fragment).setCanLoadMore(true);
        CollectCosmeticsFragment.loadCollectGoodsFor(fragment);
    }
}
