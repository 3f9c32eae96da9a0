/*
 * Turns the chosen refund reason and the goods stored in the fragment into a refund application.
 * It builds one OrderParams per stored goods line with the goods id and quantity, then sends them
 * with the first chosen reason and the fragment's pending order id. The reply goes to
 * ApplyRefundCallBack2.
 */
package unnamed;

import com.garnonor.ecommerce.R;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.model.OrderParams;
import com.garnonor.ecommerce.mall.model.ReasonEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;
import com.garnonor.framework.widget.RefundReasonsSelectDialog;
import com.garnonor.framework.widget.RefundReasonsSelectDialog.ISelectDialogListener;

import java.util.ArrayList;

class RefundReasonsSelectListener implements ISelectDialogListener {

    final RefundReasonsCallBack2 callBack;
    final RefundReasonsSelectDialog dialog;

    RefundReasonsSelectListener(RefundReasonsCallBack2 callBack, RefundReasonsSelectDialog dialog) {
        this.callBack = callBack;
        this.dialog = dialog;
    }

    @Override
    public void onSelect(ArrayList<ReasonEntity> items) {
        // An empty selection shows a tip and sends nothing; the reasons dialog stays open.
        if (items.size() == 0) {
            ToastUtils.showShort(OrderFragment.getActivityForShip(callBack.fragment), OrderFragment.getContextForSpan(callBack.fragment).getString(R.string.refund_tip_reson_empty));
        } else {
            ArrayList params = new ArrayList();
            for (OrderItemEntity entity : (ArrayList<OrderItemEntity>) OrderFragment.getOrderItems(callBack.fragment)) {
                OrderParams param = new OrderParams();
                param.setGoods_id(entity.getGoods_id());
                // The quantity is sent as text, so a goods_num of 2 becomes "2".
                param.setGoods_num(String.valueOf(entity.getGoods_num()));
                params.add(param);
            }
            // The params are empty only when the fragment holds no stored goods; the same
            // refund_tip_empty message as the goods dialog is shown.
            if (params.size() == 0) {
                ToastUtils.showShort(OrderFragment.getActivityForStatus(callBack.fragment), OrderFragment.getContextForIntent(callBack.fragment).getString(R.string.refund_tip_empty));
            } else {
                // Only the first chosen reason's service_reason is sent; any further selected
                // reasons are not used.
                CosmeticsNet.getInstance().applyTuikuan(new ApplyRefundCallBack2(this), params, items.get(0).getService_reason(), OrderFragment.getPendingOrderId(callBack.fragment));
            }
        }
    }
}
