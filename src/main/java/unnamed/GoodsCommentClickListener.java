/*
 * A tap on any comment row opens the full comment screen, whatever position was tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;
import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailOneFragment;

public class GoodsCommentClickListener implements AdapterView.OnItemClickListener {
    final GoodsDetailOneFragment fragment;

    public GoodsCommentClickListener(GoodsDetailOneFragment goodsDetailOneFragment) {
        this.fragment = goodsDetailOneFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.mActivity, AllCommentActivity.class);
        // Passes the fragment's goods detail entity and its source value under "goodsDetail" and
        // "app_in_source", not the tapped comment.
        intent.putExtra("goodsDetail", GoodsDetailOneFragment.getGoodsDetailEntity(fragment));
        intent.putExtra("app_in_source", GoodsDetailOneFragment.getSource(fragment));
        fragment.startActivity(intent);
    }
}
