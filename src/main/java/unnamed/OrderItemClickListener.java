/*
 * Handles taps on goods lines in an order's nested list by opening OrderDetailActivity for the
 * whole order. The tapped position and id are ignored, so every goods line of the order leads to
 * the same detail screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final OrderAdapter adapter;
    final OrderEntity entity;

    OrderItemClickListener(OrderAdapter adapter, OrderEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(OrderFragment.getActivityForClick(adapter.fragment), OrderDetailActivity.class);
        // Only the order id is passed; nothing about the tapped goods line reaches the detail
        // screen.
        intent.putExtra("orderId", entity.getOrder_id());
        adapter.fragment.startActivity(intent);
    }
}
