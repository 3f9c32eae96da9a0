/*
 * Opens the goods detail screen for a tapped search result, passing that item's default_goods_id
 * as the "goodsId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.SearchGoodsActivity;

public class SearchResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SearchGoodsActivity activity;

    public SearchResultItemClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(SearchGoodsActivity.getActivityContext(activity),GoodsDetailActivity.class);
        // The position is used directly as an index into the activity's goods list, so grid
        // positions and list order must match.
        intent.putExtra("goodsId",SearchGoodsActivity.getGoods(activity).get(position).getDefault_goods_id());
        activity.startActivity(intent);
    }
}
