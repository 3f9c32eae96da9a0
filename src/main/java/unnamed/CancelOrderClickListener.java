/*
 * Click handler that sends a cancel request for the order currently loaded in OrderDetailActivity.
 * The reply goes to a CancelOrderCallBack, which holds this listener to reach the activity.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;

public class CancelOrderClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    public CancelOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CosmeticsNet.getInstance().cancelOrder(new CancelOrderCallBack(this), OrderDetailActivity.getOrderDetail(activity).getOrder_id());
    }
}
