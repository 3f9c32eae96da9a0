/*
 * Receives the goods chosen in the refund goods dialog. An empty choice shows the refund_tip_empty
 * message and keeps the dialog open. Any other choice is stored in the fragment and a refund
 * reasons request is made for the order.
 */
package unnamed;

import com.garnonor.ecommerce.R;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;
import com.garnonor.framework.widget.RefundGoodsSelectDialog.ISelectDialogListener;

import java.util.ArrayList;

class RefundGoodsSelectListener2 implements ISelectDialogListener {

    final RefundClickListener2 clickListener;

    RefundGoodsSelectListener2(RefundClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(ArrayList<OrderItemEntity> items) {
        if (items.size() == 0) {
            ToastUtils.showShort(OrderFragment.getActivityForHost(clickListener.adapter.fragment), OrderFragment.getContextForTime(clickListener.adapter.fragment).getString(R.string.refund_tip_empty));
        } else {
            // The items must be stored before the reasons request, since
            // RefundReasonsSelectListener builds its request parameters from them.
            OrderFragment.setOrderItems(clickListener.adapter.fragment, items);
            OrderFragment.loadReasonsFor(clickListener.adapter.fragment, clickListener.entity);
        }
    }
}
