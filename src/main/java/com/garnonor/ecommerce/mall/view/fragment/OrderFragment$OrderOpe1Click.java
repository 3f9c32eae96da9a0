package com.garnonor.ecommerce.mall.view.fragment;

import android.content.Intent;
import android.view.View;

import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.activity.LogisticsActivity;

import unnamed.CancelOrderClick;
import unnamed.RemindOrderCallBack;
import unnamed.RemindOrderClick;

/**
 * Click handler for the first action button of an order row. opType picks the action and order is
 * the row it acts on.
 */
public class OrderFragment$OrderOpe1Click implements View.OnClickListener {

    public final OrderFragment fragment;
    private int opType;
    private OrderEntity order;

    public static OrderEntity access$000(OrderFragment$OrderOpe1Click click) {
        return click.order;
    }

    public OrderFragment$OrderOpe1Click(OrderFragment fragment, int opType, OrderEntity order) {
        this.fragment = fragment;
        this.opType = opType;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        switch (opType){
            // Asks for confirmation in a bottom dialog. The dialog is assigned to the fragment's
            // field, and the lines below read it back through access$100, so it replaces any
            // dialog held there.
            case 5:
                //取消按钮
                fragment.bottomDialog = new BottomSelectDialog(fragment.mActivity,fragment.mContext.getString(R.string.confirm),new CancelOrderClick(this));
                OrderFragment.access$100(fragment).setTitle("不要这条订单了吗？o(>﹏<)o");
                OrderFragment.access$100(fragment).setCancle_msg(fragment.mContext.getString(R.string.delete));
                OrderFragment.access$100(fragment).show();
                break;
            // Sends a reminder only while can_remind is 1. Any other value, such as the 2 set by
            // event type 4, makes the click do nothing.
            case 10:
                // 催发货
                if (order.getCan_remind()==1)
                    CosmeticsNet.getInstance().remindShipping(new RemindOrderCallBack(this),order.getOrder_id());
                break;
            // Opens the logistics screen for this order.
            case 15:
                // 查看物流
                Intent intent = new Intent(fragment.mActivity,LogisticsActivity.class);
                // The extra key here is "orderId". The detail screen opened from
                // OrderFragment$OrderOpe2Click uses "order_id".
                intent.putExtra("orderId",order.getOrder_id());
                fragment.mActivity.startActivity(intent);
                break;
            // Orders in status 90 ignore this button. Others get a confirmation dialog handled by
            // RemindOrderClick.
            default:
                //取消
                if (order.getOrder_status()==90)
                    break;
                fragment.bottomDialog = new BottomSelectDialog(fragment.mActivity,fragment.mContext.getString(R.string.confirm),new RemindOrderClick(this));
                OrderFragment.access$100(fragment).setTitle("不要这条订单了吗？o(>﹏<)o");
                OrderFragment.access$100(fragment).setCancle_msg(fragment.mContext.getString(R.string.delete));
                OrderFragment.access$100(fragment).show();
                break;
        }
    }
}
