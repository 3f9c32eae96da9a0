/*
 * Opens the evaluate screen for the one order item that EvaluatingAdapter bound to this row's
 * button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.activity.EvaluateActivity;
import com.garnonor.ecommerce.mall.view.fragment.EvaluatingFragment;

class EvaluatingOrderClickListener implements View.OnClickListener {
    final EvaluatingAdapter adapter;
    final OrderItemEntity entity;

    EvaluatingOrderClickListener(EvaluatingAdapter adapter, OrderItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(EvaluatingFragment.getHostActivityRef(adapter.fragment), EvaluateActivity.class);
        intent.putExtra("goodsId", entity.getGoods_id());
        // Started for a result with request code 1, so the fragment's onActivityResult receives
        // the outcome and must match on that code.
        adapter.fragment.startActivityForResult(intent, 1);
    }
}
