/*
 * Runnable that tells the fragment's order adapter its data changed, so the list redraws from the
 * fragment's current orders.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

public class AdapterNotifyRefreshTask implements Runnable {

    final OrderFragment fragment;

    public AdapterNotifyRefreshTask(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        OrderFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
