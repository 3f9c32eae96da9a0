/*
 * Opens GoodsDetailActivity for a tapped hot-goods row, passing the default goods id of the
 * matching list entry.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.fragment.CosmeticsHotGoodsFragment;

public class HotGoodsItemClickListener2 implements AdapterView.OnItemClickListener {

    final CosmeticsHotGoodsFragment fragment;

    public HotGoodsItemClickListener2(CosmeticsHotGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The second test already excludes position 0, so positions 0 and 1 are both ignored; for
        // example, position 2 opens the item at index 0.
        if (position != 0 && position - 2 >= 0) {
            Intent intent = new Intent(CosmeticsHotGoodsFragment.getHostActivity(fragment), GoodsDetailActivity.class);
            // 列表位置减去前两项得到商品下标
            intent.putExtra("goodsId", CosmeticsHotGoodsFragment.getGoodsList(fragment).get(position - 2).getDefault_goods_id());
            fragment.startActivity(intent);
        }
    }
}
