/*
 * Runnable that makes the fragment's order adapter redraw its rows from the order list the
 * fragment currently holds.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

public class AdapterNotifyTask implements Runnable {

    final OrderFragment fragment;

    public AdapterNotifyTask(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        OrderFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
