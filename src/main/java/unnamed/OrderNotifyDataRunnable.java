/*
 * When run, tells the order fragment's adapter that its data changed; Android requires such
 * adapter updates on the main thread.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

public class OrderNotifyDataRunnable implements Runnable {
    final OrderFragment fragment;

    public OrderNotifyDataRunnable(OrderFragment orderFragment) {
       this.fragment = orderFragment;
    }

    @Override
    public void run() {
        OrderFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
