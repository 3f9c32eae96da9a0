/*
 * Runnable that redraws the fragment's order rows and afterwards puts the empty-state display into
 * mode 0.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

public class OrderListResetTask implements Runnable {

    final OrderFragment fragment;

    public OrderListResetTask(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        OrderFragment.getAdapter(fragment).notifyDataSetChanged();
        OrderFragment.showEmptyStateFor(fragment, 0);
    }
}
