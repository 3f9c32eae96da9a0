/*
 * When run, refreshes the order fragment's adapter, then calls showEmptyStateFor with argument 0
 * once the list has been notified.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

public class OrderNotifyResetRunnable implements Runnable {
    final OrderFragment fragment;

    public OrderNotifyResetRunnable(OrderFragment orderFragment) {
       this.fragment = orderFragment;
    }

    @Override
    public void run() {
        OrderFragment.getAdapter(fragment).notifyDataSetChanged();
        OrderFragment.showEmptyStateFor(fragment, 0);
    }
}
