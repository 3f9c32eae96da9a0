/*
 * Opens the goods detail screen for the hot-goods row that was tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity;

public class HotGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final HotGoodsActivity activity;

    public HotGoodsItemClickListener(HotGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent( HotGoodsActivity.getActivityContext(activity), GoodsDetailActivity.class );
        // The position is used directly as an index into the activity's goods list, and the item's
        // default goods id is passed under the "goodsId" key.
        intent.putExtra( "goodsId", HotGoodsActivity.getGoodsList(activity).get( position ).getDefault_goods_id() );
        activity.startActivity( intent );
    }
}
