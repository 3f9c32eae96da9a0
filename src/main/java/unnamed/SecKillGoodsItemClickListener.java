/*
 * Opens the goods detail screen for a tapped seckill item, passing its default_goods_id as the
 * "goodsId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.SecKillGoodsActivity;

public class SecKillGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final SecKillGoodsActivity activity;

    public SecKillGoodsItemClickListener(SecKillGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(SecKillGoodsActivity.getActivityContext(activity), GoodsDetailActivity.class);
        // The position is used directly as an index into the activity's goods list, so the list
        // order must match the rows.
        intent.putExtra("goodsId",SecKillGoodsActivity.getGoods(activity).get(position).getDefault_goods_id());
        activity.startActivity(intent);
    }
}
