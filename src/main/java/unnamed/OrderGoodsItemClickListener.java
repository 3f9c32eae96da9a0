/*
 * Opens GoodsDetailActivity for a tapped order item, passing its goods id as the "goodsId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;

public class OrderGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final OrderDetailActivity activity;

    public OrderGoodsItemClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The row position is used directly as an index into the activity's item list, so the list
        // view's rows must line up one-to-one with that list. For example, position 2 sends the
        // third item's goods id.
        OrderItemEntity item = OrderDetailActivity.getOrderItems(activity).get(i);
        Intent goodIntent = new Intent(
                OrderDetailActivity.getHostActivity(activity), GoodsDetailActivity.class);
        goodIntent.putExtra("goodsId", item.getGoods_id());
        activity.startActivity(goodIntent);
    }
}
