/*
 * Click handler that sends a confirm-receipt request for the order id from
 * OrderDetailActivity.getOrderId; the reply is handled by a ConfirmReceiveCallBack wrapping this
 * listener.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;

public class ConfirmReceiveClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public ConfirmReceiveClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CosmeticsNet.getInstance().confirmReceive(new ConfirmReceiveCallBack(this), OrderDetailActivity.getOrderId(activity));
    }

}
