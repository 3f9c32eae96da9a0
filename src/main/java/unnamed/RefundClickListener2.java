/*
 * Starts the refund flow for one order. It records the order id in the fragment as the pending
 * order, clears every goods line's selection flag, and opens a RefundGoodsSelectDialog over the
 * order's goods. The dialog's choice goes to RefundGoodsSelectListener2.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;
import com.garnonor.framework.widget.RefundGoodsSelectDialog;

class RefundClickListener2 implements View.OnClickListener {

    final OrderAdapter adapter;
    final OrderEntity entity;

    RefundClickListener2(OrderAdapter adapter, OrderEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // RefundReasonsSelectListener later reads this pending id when it sends the refund
        // application.
        OrderFragment.setPendingOrderId(adapter.fragment, entity.getOrder_id());
        // The goods objects are the ones the order row shows, so a selection left from an earlier
        // dialog would otherwise show as preselected.
        for (OrderItemEntity item : entity.getGoods()) {
            item.setIsSelect(false);
        }

        // The dialog is kept in the fragment so that RefundReasonsCallBack2 can dismiss it once
        // the reasons arrive.
        OrderFragment.setRefundGoodsDialog(adapter.fragment, new RefundGoodsSelectDialog(OrderFragment.getActivityForItems(adapter.fragment), entity.getGoods(), "选择退款的商品"));
        OrderFragment.getRefundGoodsDialog(adapter.fragment).setmListener(new RefundGoodsSelectListener2(this));
        OrderFragment.getRefundGoodsDialog(adapter.fragment).show();
    }
}
