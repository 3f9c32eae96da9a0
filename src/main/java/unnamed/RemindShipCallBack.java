/*
 * Handles the remind-to-ship reply. On success it greys the right-hand button, changes its text,
 * sets can_remind to 2 on the stored detail, shows a confirmation toast and posts an OrderEvent
 * with code 4 carrying only the order id. On failure it shows a toast and leaves the button as it
 * was.
 */
package unnamed;

import android.support.v4.content.ContextCompat;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.OrderEvent;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class RemindShipCallBack extends NetCallBack {
    final OrderDetailActivity activity;

    public RemindShipCallBack(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            OrderDetailActivity.getRightButton(activity).setTextColor(ContextCompat.getColor(
                    OrderDetailActivity.getHostContext(activity), R.color.color_999999));
            OrderDetailActivity.getRightButton(activity).setText("已提醒发货");

            // The change is made in memory only; the detail object is not reloaded.
            OrderDetailActivity.getOrderDetail(activity).setCan_remind(2);
            ToastUtils.showShort(OrderDetailActivity.getHostActivity(activity),
                    "已收到您的提醒,将尽快发货");

            // The event entity carries only the order id, taken from the stored detail.
            OrderEntity o = new OrderEntity();
            o.setOrder_id(OrderDetailActivity.getOrderDetail(activity).getOrder_id());
            ArrayList<OrderEntity> items = new ArrayList<OrderEntity>();
            items.add(o);

            OrderEvent event = new OrderEvent(4);
            event.setmOrders(items);
            EventBus.getDefault().post(event);
        } else {
            ToastUtils.showToast(OrderDetailActivity.getHostActivity(activity), "提醒失败");
        }
    }
}
