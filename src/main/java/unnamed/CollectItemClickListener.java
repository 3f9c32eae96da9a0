/*
 * Opens the goods detail screen for the tapped collected item and passes its default goods id
 * under the "goodsId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.me.view.fragment.CollectCosmeticsFragment;

public class CollectItemClickListener implements AdapterView.OnItemClickListener {

    final CollectCosmeticsFragment fragment;

    public CollectItemClickListener(CollectCosmeticsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(CollectCosmeticsFragment.getHostActivity(fragment),
                GoodsDetailActivity.class);
        // Position is used directly as an index into the fragment's goods list with no bounds
        // check, so it must match the adapter's item order.
        intent.putExtra("goodsId", CollectCosmeticsFragment.getGoodsList(fragment).get(position).getDefault_goods_id());

        CollectCosmeticsFragment.getAttachedActivity(fragment).startActivity(intent);
    }
}
