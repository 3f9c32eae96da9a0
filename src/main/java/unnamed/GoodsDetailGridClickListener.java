/*
 * Opens the goods detail screen for a tapped grid cell, reaching the detail fragment through the
 * grid adapter's outer GoodsDetailTwoAdapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailTwoFragment;

class GoodsDetailGridClickListener implements View.OnClickListener {
    final GoodsDetailGridAdapter adapter;
    final GoodsEntity entity;

    GoodsDetailGridClickListener(GoodsDetailGridAdapter adapter, GoodsEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(GoodsDetailTwoFragment.getParentActivity(adapter.adapter.fragment), GoodsDetailActivity.class);
        // Sends getDefault_goods_id under "goodsId", the same key EvaluatingItemClickListener uses
        // to open the detail screen.
        intent.putExtra("goodsId", entity.getDefault_goods_id());
        adapter.adapter.fragment.startActivity(intent);
    }
}
