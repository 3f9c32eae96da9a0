/*
 * Click handler on the payment-success screen that opens OrderDetailActivity for the paid order,
 * passing PaySuccessActivity's order id as the "orderId" extra. It then finishes the success
 * screen so back navigation skips it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.PaySuccessActivity;

public class ViewOrderClickListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    public ViewOrderClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent viewOrderDetail = new Intent(PaySuccessActivity.getHostActivity(activity),
                OrderDetailActivity.class);
        viewOrderDetail.putExtra("orderId", PaySuccessActivity.getOrderId(activity));
        activity.startActivity(viewOrderDetail);
        activity.finish();
    }
}
