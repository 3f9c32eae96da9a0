/*
 * Load-more listener for the all-goods list; it leaves the publish-time cursor untouched, so
 * loadData runs with the cursor the previous page set.
 */
package unnamed;

import com.garnonor.ecommerce.home.view.fragment.GoodsAllFragment;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class GoodsAllLoadMoreListener implements OnMoreListener {
    
    final GoodsAllFragment fragment;
    
    public GoodsAllLoadMoreListener(GoodsAllFragment goodsAllFragment) {
        this.fragment = goodsAllFragment;
    }
    
    @Override
    public void loadMore() {
        GoodsAllFragment.loadData(this.fragment);
    }
}
