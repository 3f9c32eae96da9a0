/*
 * Pull-to-refresh listener for the recommended-goods list.
 */
package unnamed;

import com.garnonor.ecommerce.home.view.fragment.GoodsRecmdFragment;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class GoodsRecmdRefreshListener implements OnRefreshListener {
    
    final GoodsRecmdFragment fragment;
    
    public GoodsRecmdRefreshListener(GoodsRecmdFragment goodsRecmdFragment) {
        this.fragment = goodsRecmdFragment;
    }
    
    @Override
    public void onRefresh() {
        GoodsRecmdFragment.getListView(this.fragment).setCanLoadMore(true);
        // The page goes back to 0 before loadData, so the reload starts from the first page.
        // Load-more is turned back on first in case it had been disabled.
        GoodsRecmdFragment.setPage(this.fragment, 0);
        GoodsRecmdFragment.loadData(this.fragment);
    }
}
