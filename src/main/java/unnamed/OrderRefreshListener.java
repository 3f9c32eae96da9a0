/*
 * Pull-to-refresh for the order list. The page is reset to 0 and load-more is re-enabled before
 * the load starts, so a load that finds no more data can switch load-more off again.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class OrderRefreshListener implements OnRefreshListener {
    final OrderFragment fragment;

    public OrderRefreshListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void onRefresh() {
        OrderFragment.setPage(fragment, 0);
        OrderFragment.getListView(fragment).setCanLoadMore(true);
        OrderFragment.loadOrdersFor(fragment);
    }
}
