/*
 * Load-more listener for the recommended-goods list; it calls loadData with the current page
 * unchanged, unlike the refresh listener, which resets the page to 0 first.
 */
package unnamed;

import com.garnonor.ecommerce.home.view.fragment.GoodsRecmdFragment;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class GoodsRecmdLoadMoreListener implements OnMoreListener {
    
    final GoodsRecmdFragment fragment;
    
    public GoodsRecmdLoadMoreListener(GoodsRecmdFragment goodsRecmdFragment) {
        this.fragment = goodsRecmdFragment;
    }
    
    @Override
    public void loadMore() {
        GoodsRecmdFragment.loadData(this.fragment);
    }
}
