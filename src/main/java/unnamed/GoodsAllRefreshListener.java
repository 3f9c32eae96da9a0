/*
 * Pull-to-refresh listener for the all-goods list.
 */
package unnamed;

import com.garnonor.ecommerce.home.view.fragment.GoodsAllFragment;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class GoodsAllRefreshListener implements OnRefreshListener {
    
    final GoodsAllFragment fragment;
    
    public GoodsAllRefreshListener(GoodsAllFragment goodsAllFragment) {
        this.fragment = goodsAllFragment;
    }
    
    @Override
    public void onRefresh() {
        GoodsAllFragment.getListView(this.fragment).setCanLoadMore(true);
        // Resetting the cursor to 0 before loadData makes the next data callback clear the old
        // posts. Load-more is re-enabled in case an empty page had turned it off.
        GoodsAllFragment.setLastPublishTime(this.fragment, 0L);
        GoodsAllFragment.loadData(this.fragment);
    }
}
