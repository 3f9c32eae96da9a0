/*
 * Turns the chosen refund reason and the stored goods selection into a refund application. Reasons
 * come from the dialog and goods from OrderDetailActivity's selected items. The request is sent
 * with an ApplyRefundCallBack, which reaches back through this listener to the dialog and the
 * activity.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.model.OrderParams;
import com.garnonor.ecommerce.mall.model.ReasonEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.framework.widget.RefundReasonsSelectDialog;
import com.garnonor.framework.widget.RefundReasonsSelectDialog.ISelectDialogListener;

import java.util.ArrayList;

class RefundReasonSelectListener implements ISelectDialogListener {
    final RefundReasonsCallBack callBack;
    final RefundReasonsSelectDialog dialog;

    RefundReasonSelectListener(RefundReasonsCallBack callBack, RefundReasonsSelectDialog cancleSelectionDialog) {
        this.callBack = callBack;
        this.dialog = cancleSelectionDialog;
    }

    @Override
    public void onSelect(ArrayList<ReasonEntity> items) {
        // If no reason is picked, only a toast is shown and the dialog stays open.
        if (items.size() == 0) {
            ToastUtils.showShort(OrderDetailActivity.getHostActivity(callBack.activity),
                    OrderDetailActivity.getHostContext(callBack.activity).getString(R.string.order_refund_no_reason));
        } else {
            // Each selected item becomes one OrderParams holding its goods id and its count as a
            // string. For example, two items with counts 1 and 3 give two entries, "1" and "3".
            ArrayList<OrderParams> itemParams = new ArrayList<OrderParams>();
            for (OrderItemEntity item : OrderDetailActivity.getSelectedItems(callBack.activity)) {
                OrderParams params = new OrderParams();
                params.setGoods_id(item.getGoods_id());
                params.setGoods_num(String.valueOf(item.getGoods_num()));
                itemParams.add(params);
            }
            // An empty stored selection stops the request and shows the no-product message.
            if (itemParams.size() == 0) {
                ToastUtils.showShort(OrderDetailActivity.getHostActivity(callBack.activity),
                        OrderDetailActivity.getHostContext(callBack.activity).getString(R.string.order_refund_no_product));
            } else {
                // Only the first chosen reason's service_reason is sent, even if several reasons
                // were selected.
                CosmeticsNet.getInstance().applyTuikuan(new ApplyRefundCallBack(this), itemParams, items.get(0).getService_reason(), OrderDetailActivity.getOrderId(callBack.activity));
            }
        }
    }
}
