/*
 * Fills the order-detail screen from the server's order-detail reply. The JSON payload is parsed
 * into an OrderDetailEntity and stored on the activity, where the other callbacks in this package
 * read it. The address, amounts, id, creation time and goods list are then written into the views,
 * and the action buttons are refreshed. A failed reply switches the screen to its no-network state
 * instead.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.TimeUitls;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderDetailEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;

public class OrderDetailLoadCallBack extends NetCallBack {
    final OrderDetailActivity activity;


    public OrderDetailLoadCallBack(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {

        // The loading animation is hidden first, so it goes away whatever the outcome.
        OrderDetailActivity.callHideGifLoading(activity);
        if (response.isSuccess()) {
            OrderDetailActivity.setOrderDetail(activity, JSON.parseObject(response.getDatas(),
                    OrderDetailEntity.class));
            // The stored detail is null when the payload does not parse to an object. In that case
            // the view filling is skipped, but the buttons are still updated below.
            if (OrderDetailActivity.getOrderDetail(activity) != null) {
                ((TextView) activity.findView(R.id.receiver_name))
                        .setText(OrderDetailActivity.getOrderDetail(activity).getAddress_consignee());
                ((TextView) activity.findView(R.id.receiver_phone))
                        .setText(OrderDetailActivity.getOrderDetail(activity)
                                .getAddress_mobile());
                ((TextView) activity.findView(R.id.textView4)).setText("地址:"
                        + OrderDetailActivity.getOrderDetail(activity).getAddress_province_name()
                        + OrderDetailActivity.getOrderDetail(activity).getAddress_city_name()
                        + OrderDetailActivity.getOrderDetail(activity).getAddress_district_name()
                        + OrderDetailActivity.getOrderDetail(activity).getAddress_address());
                // A zero full-reduction amount hides the whole row instead of showing a zero
                // amount; any other value is formatted with R.string.money.
                if (OrderDetailActivity.getOrderDetail(activity).getOrder_full_reduction() == 0) {
                    activity.findView(R.id.discount_order_container).setVisibility(View.GONE);
                } else {
                    ((TextView) activity.findView(R.id.discount_order))
                            .setText(OrderDetailActivity.getHostContext(activity).getString(
                                    R.string.money,
                                    OrderDetailActivity.getOrderDetail(activity).getOrder_full_reduction()));
                }
                // The discount-code row follows the same rule: zero hides its container.
                if (OrderDetailActivity.getOrderDetail(activity).getOrder_discount() == 0) {
                    activity.findView(R.id.discount_code_container).setVisibility(View.GONE);
                } else {
                    ((TextView) activity.findView(R.id.discount_code)).setText(OrderDetailActivity.getHostContext(activity).getString(
                            R.string.money, OrderDetailActivity.getOrderDetail(activity)
                                    .getOrder_discount()));
                }

                ((TextView) activity.findView(R.id.order_total_amount)).setText(OrderDetailActivity.getHostContext(activity).getString(
                        R.string.money, OrderDetailActivity.getOrderDetail(activity).getFreight()));
                ((TextView) activity.findView(R.id.order_total)).setText(OrderDetailActivity.getHostContext(activity).getString(
                        R.string.money, OrderDetailActivity.getOrderDetail(activity)
                                .getOrder_amount()));
                ((TextView) activity.findView(R.id.order_id)).setText("订单编号: "
                        + OrderDetailActivity.getOrderDetail(activity).getOrder_id());
                ((TextView) activity.findView(R.id.order_time)).setText("创建时间: "
                        + TimeUitls.long2DateString(OrderDetailActivity.getOrderDetail(activity)
                        .getAdd_time()));
                // Goods are appended to the activity's shared item list, which the adapter and
                // OrderGoodsItemClickListener both index into, and the adapter is then told to
                // redraw. A null goods field leaves the list untouched.
                if (OrderDetailActivity.getOrderDetail(activity).getGoods() != null) {
                    OrderDetailActivity.getOrderItems(activity).addAll(OrderDetailActivity.getOrderDetail(activity).getGoods());
                    OrderDetailActivity.getOrderAdapter(activity).notifyDataSetChanged();
                }
            }
            // Runs on every successful reply, even when the parsed detail is null, so the buttons
            // reflect whatever detail is now stored.
            OrderDetailActivity.callUpdateButtons(activity);
        } else {
            OrderDetailActivity.callShowNoNetwork(activity);
        }
    }
}
