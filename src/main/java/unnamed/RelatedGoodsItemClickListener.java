/*
 * Opens the goods detail screen for the tapped entry in the fragment's goods list, passing the
 * product's default goods id as a string extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.home.model.ProductEntity;
import com.garnonor.ecommerce.home.view.fragment.RelatedGoodsFragment;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

public class RelatedGoodsItemClickListener implements AdapterView.OnItemClickListener {
	final RelatedGoodsFragment fragment;

	public RelatedGoodsItemClickListener(RelatedGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> gridview, View view, int position, long id) {
		// Positions outside the goods list are ignored, so the get call below never goes out of
		// range.
		if (position < 0 || position >= fragment.getGoods().size()) {
			return;
		}
		ProductEntity entity = fragment.getGoods().get(position);
		if (entity != null) {
			Intent intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
			// Concatenating with an empty string turns the id into its text form, so 42 becomes
			// "42".
			intent.putExtra("goodsId", "" + entity.getDefault_goods_id());
			fragment.startActivity(intent);
		}
	}

}
