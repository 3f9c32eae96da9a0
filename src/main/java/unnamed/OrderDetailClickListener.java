/*
 * When an order row's order area is tapped, opens OrderDetailActivity for the captured order,
 * passing its id under the "orderId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

class OrderDetailClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final OrderEntity entity;

    OrderDetailClickListener(OrderAdapter adapter, OrderEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(OrderFragment.getActivityForRefund(adapter.fragment), OrderDetailActivity.class);
        intent.putExtra("orderId", entity.getOrder_id());
        // The Intent is built with the fragment's activity as its context but is started through
        // the fragment itself.
        adapter.fragment.startActivity(intent);
    }
}
