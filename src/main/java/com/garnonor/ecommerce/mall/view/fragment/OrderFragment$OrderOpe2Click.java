package com.garnonor.ecommerce.mall.view.fragment;

import android.content.Intent;
import android.view.View;

import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;

import unnamed.ConfirmReceiveClick;

/**
 * Click handler for the second action button of an order row, switching on the same opType values
 * as OrderFragment$OrderOpe1Click.
 */
public class OrderFragment$OrderOpe2Click implements View.OnClickListener {

        public final OrderFragment fragment;
        private int opType;
        private OrderEntity order;

        public static OrderEntity access$000(OrderFragment$OrderOpe2Click click) {
            return click.order;
        }

        public OrderFragment$OrderOpe2Click(OrderFragment fragment, int opType, OrderEntity order) {
            this.fragment = fragment;
            this.opType = opType;
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            switch (opType){
                // Payment goes through access$8000, which shows loading and picks the payment
                // channel from pay_id.
                case 5:
                    //去支付
                    OrderFragment.access$8000(fragment, order);
                    break;
                case 10:
                    // 详情
                    Intent intent = new Intent(fragment.mActivity, OrderDetailActivity.class);
                    intent.putExtra("order_id",order.getOrder_id());
                    // Started from the fragment, while the other handlers start screens from
                    // mActivity.
                    fragment.startActivity(intent);
                    break;
                // Shows a bottom dialog titled with the fragment's prompt. ConfirmReceiveClick
                // handles the confirm button.
                case 15:
                    // 确认收货
                    fragment.bottomDialog = new BottomSelectDialog(fragment.mActivity,"确认收货",new ConfirmReceiveClick(this));
                    OrderFragment.access$100(fragment).setTitle("提示");
                    OrderFragment.access$100(fragment).show();
                    break;
                default:
                    break;
            }
        }
    }
