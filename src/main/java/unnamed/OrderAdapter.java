/*
 * Binds each OrderEntity in the fragment's list into one order row. The row gets a status label,
 * two operation buttons and a refund area chosen by the order status, a nested list of the order's
 * goods, and lines for money and freight. Every bind installs fresh click listeners that capture
 * that row's order, so a recycled row view never keeps the previous order's handlers. The
 * listeners reach the fragment through the fragment field.
 */
package unnamed;

import com.garnonor.ecommerce.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends MyBaseAdapter {

    /**
     * Supplies the contexts for colors and strings, and is read through adapter.fragment by every
     * listener created here.
     */
    final OrderFragment fragment;

    public OrderAdapter(OrderFragment fragment, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Each item must be an OrderEntity; any other type in the list throws ClassCastException
        // here.
        this.bindOrderView(helper, (OrderEntity) item);
    }

    protected void bindOrderView(final BaseAdapterHelper helper, final OrderEntity order) {
        helper.setOnClickListener(R.id.rl_ly, new OrderDetailClickListener(this, order));
        helper.setText(R.id.tv_status, order.getStatus_name());
        // Every case sets the visibility of the refund area and both buttons, because a recycled
        // row would otherwise keep the previous order's layout.
        switch (order.getOrder_status()) {
            case 5:
                helper.setTextColor(R.id.btn_opr1, ContextCompat.getColor(OrderFragment.getContextForCount(fragment), R.color.color_999999));
                helper.setVisible(R.id.rl_refund, View.GONE);
                helper.setVisible(R.id.btn_opr1, View.VISIBLE);
                helper.setVisible(R.id.btn_opr2, View.VISIBLE);
                helper.setText(R.id.btn_opr1, "取消订单");
                helper.setText(R.id.btn_opr2, "去结算");
                break;
            case 10:
                helper.setVisible(R.id.rl_refund, View.VISIBLE);
                helper.setVisible(R.id.btn_opr1, View.VISIBLE);
                helper.setVisible(R.id.btn_opr2, View.GONE);

                // A can_remind of 1 gives a 999999 label reading 提醒发货, 2 gives a cccccc label
                // reading 已提醒发货, and any other value gives a cccccc label reading 提醒发货.
                if (order.getCan_remind() == 1) {
                    helper.setTextColor(R.id.btn_opr1, ContextCompat.getColor(OrderFragment.getContextForTitle(fragment), R.color.color_999999));
                    helper.setText(R.id.btn_opr1, "提醒发货");
                } else if (order.getCan_remind() == 2) {
                    helper.setTextColor(R.id.btn_opr1, ContextCompat.getColor(OrderFragment.getContextForColor(fragment), R.color.font_color_cccccc));
                    helper.setText(R.id.btn_opr1, "已提醒发货");
                } else {
                    helper.setTextColor(R.id.btn_opr1, ContextCompat.getColor(OrderFragment.getContextForSize(fragment), R.color.font_color_cccccc));
                    helper.setText(R.id.btn_opr1, "提醒发货");
                }
                helper.setText(R.id.btn_opr2, "订单详情");
                break;
            case 15:
                helper.setTextColor(R.id.btn_opr1, ContextCompat.getColor(OrderFragment.getContextForIcon(fragment), R.color.color_999999));
                helper.setVisible(R.id.rl_refund, View.VISIBLE);
                helper.setVisible(R.id.btn_opr1, View.VISIBLE);
                helper.setVisible(R.id.btn_opr2, View.VISIBLE);
                helper.setText(R.id.btn_opr1, "查看物流");
                helper.setText(R.id.btn_opr2, "确认收货");
                break;
            // Every other status lands here, with one button reading 删除订单. It first gets color
            // 999999, and only status 90 recolors it to cccccc, so status 90 shows cccccc while a
            // status such as 20 shows 999999.
            default:
                helper.setTextColor(R.id.btn_opr1, ContextCompat.getColor(OrderFragment.getContextForText(fragment), R.color.color_999999));
                helper.setText(R.id.btn_opr1, "删除订单");
                helper.setVisible(R.id.rl_refund, View.GONE);
                helper.setVisible(R.id.btn_opr1, View.VISIBLE);
                helper.setVisible(R.id.btn_opr2, View.GONE);
                if (order.getOrder_status() == 90) {
                    helper.setTextColor(R.id.btn_opr1, ContextCompat.getColor(OrderFragment.getContextForLabel(fragment), R.color.font_color_cccccc));
                }
                break;
        }
        // The operation handlers receive the status as it was at bind time, together with the
        // order itself.
        helper.setOnClickListener(R.id.rl_refund, new RefundClickListener2(this, order));
        helper.setOnClickListener(R.id.btn_opr1, new OrderFragment.OrderOpe1Click(fragment, order.getOrder_status(), order));
        helper.setOnClickListener(R.id.btn_opr2, new OrderFragment.OrderOpe2Click(fragment, order.getOrder_status(), order));
        ListView goodsLv = helper.getView(R.id.lv_goods);

        // A new goods adapter is built on each bind; items is passed both as its data and as the
        // list it uses to find the last row.
        ArrayList<OrderItemEntity> items = order.getGoods();
        goodsLv.setAdapter(new OrderGoodsAdapter2(this, OrderFragment.getActivityForOpen(fragment), items, R.layout.item_create_order_goods, items));
        // Tapping any goods line opens the same order detail screen as tapping the order area.
        goodsLv.setOnItemClickListener(new OrderItemClickListener(this, order));

        // A zero full-reduction or discount hides its line; any other value is formatted through
        // order_money.
        if (order.getOrder_full_reduction() == 0) {
            helper.setVisible(R.id.lyFullCut, View.GONE);
        } else {
            helper.setVisible(R.id.lyFullCut, View.VISIBLE);
            helper.setText(R.id.tvFullCutFee, OrderFragment.getContextForStyle(fragment).getString(R.string.order_money, order.getOrder_full_reduction()));
        }
        if (order.getOrder_discount() == 0) {
            helper.setVisible(R.id.ly_discount, View.GONE);
        } else {
            helper.setVisible(R.id.ly_discount, View.VISIBLE);
            helper.setText(R.id.tv_discount, OrderFragment.getContextForPadding(fragment).getString(R.string.order_money, order.getOrder_discount()));
        }
        // The freight line is always shown, even when the freight is zero.
        helper.setVisible(R.id.ly_freight, View.VISIBLE);
        helper.setText(R.id.tv_freight, OrderFragment.getContextForWidth(fragment).getString(R.string.order_money, order.getFreight()));
        // The count is the number of goods lines, not the sum of their quantities: two lines with
        // goods_num 3 and 1 show 共2件商品.
        helper.setText(R.id.tv_product_sum, String.format("共%d件商品", items.size()));

        // Status 5 shows only the order amount and hides the shipping row; every other status
        // shows the shipping row and appends the freight text in parentheses after the amount.
        if (order.getOrder_status() == 5) {
            helper.setVisible(R.id.tvMingDian, View.VISIBLE);
            helper.setVisible(R.id.rl_ship, View.GONE);
            helper.setText(R.id.tvOrderPrice, OrderFragment.getContextForHeight(fragment).getString(R.string.globl_order_price, order.getOrder_amount()));
        } else {
            helper.setVisible(R.id.tvMingDian, View.GONE);
            helper.setVisible(R.id.rl_ship, View.VISIBLE);
            helper.setText(R.id.tvOrderPrice, OrderFragment.getContextForRoute(fragment).getString(R.string.globl_order_price, order.getOrder_amount()) + " (" + OrderFragment.getContextForResource(fragment).getString(R.string.globl_order_price_ship2, order.getFreight()) + ")");
        }
    }
}
