/*
 * Click handler that calls the activity's delete-order routine with the order id of the currently
 * loaded detail, which must already be set.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;

public class RefundClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    public RefundClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OrderDetailActivity.callDeleteOrder(activity, OrderDetailActivity.getOrderDetail(activity).getOrder_id());
    }
}
