/*
 * Opens the goods detail screen for a tapped row of the evaluating fragment's list, passing that
 * item's goods id under "goodsId".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.fragment.EvaluatingFragment;

public class EvaluatingItemClickListener implements AdapterView.OnItemClickListener {
    final EvaluatingFragment fragment;

    public EvaluatingItemClickListener(EvaluatingFragment evaluatingFragment) {
        this.fragment = evaluatingFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the index, so it must line up with the fragment's
        // order-item list; a position outside that list throws.
        OrderItemEntity entity = EvaluatingFragment.getOrderItems(fragment).get(position);
        Intent intent = new Intent(EvaluatingFragment.getHostActivity(fragment), GoodsDetailActivity.class);
        intent.putExtra("goodsId", entity.getGoods_id());
        fragment.startActivity(intent);
    }
}
