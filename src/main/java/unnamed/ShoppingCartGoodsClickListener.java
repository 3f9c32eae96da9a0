/*
 * Opens the goods detail screen for a cart row. It passes the row's goods_id as the "goodsId"
 * extra and starts the screen from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.adapter.ShoppingCartAdapter;

public class ShoppingCartGoodsClickListener implements View.OnClickListener {

    final ShoppingCartAdapter adapter;

    final int position;

    public ShoppingCartGoodsClickListener(ShoppingCartAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ShoppingCartAdapter.getAdapterContext(adapter), GoodsDetailActivity.class);
        // position is fixed when the listener is created, but it is looked up in the adapter's
        // current item list at click time.
        intent.putExtra("goodsId", ShoppingCartAdapter.getItems(adapter).get(position)
                .getGoods_id());
        ShoppingCartAdapter.getAdapterContext(adapter).startActivity(intent);
    }

}
