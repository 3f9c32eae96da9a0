/*
 * Receives the goods chosen in the refund goods dialog. An empty selection shows a no-product
 * toast and changes nothing. Otherwise the selection is stored on the activity and the refund
 * reasons are requested.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.framework.widget.RefundGoodsSelectDialog.ISelectDialogListener;

import java.util.ArrayList;

public class RefundGoodsSelectListener implements ISelectDialogListener {
    final OrderDetailActivity activity;

    public RefundGoodsSelectListener(OrderDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSelect(ArrayList<OrderItemEntity> items) {
        if (items.size() == 0) {
            ToastUtils.showShort(
                    OrderDetailActivity.getHostContext(activity),
                    OrderDetailActivity.getHostContext(activity).getString(
                            R.string.order_refund_no_product));
        } else {
            // The selection must be stored before reasons are loaded, because
            // RefundReasonSelectListener later reads it back to build the request.
            OrderDetailActivity.setSelectedItems(activity, items);
            OrderDetailActivity.callLoadReasons(activity);
        }
    }
}
