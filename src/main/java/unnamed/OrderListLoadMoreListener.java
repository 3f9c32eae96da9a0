/*
 * Called by the list when more rows are wanted. The page is advanced before the request, so
 * OrderListCallBack sees a nonzero page and appends instead of replacing.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class OrderListLoadMoreListener implements OnMoreListener {

    final OrderFragment fragment;

    public OrderListLoadMoreListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        OrderFragment.nextPage(fragment);
        OrderFragment.loadOrdersFor(fragment);
    }
}
