/*
 * When run, notifies the order fragment's adapter that its data changed; Android adapter updates
 * belong on the main thread.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

public class OrderNotifyRunnable implements Runnable {
    final OrderFragment fragment;

    public OrderNotifyRunnable(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void run() {
        OrderFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
