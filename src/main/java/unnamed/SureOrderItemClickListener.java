/*
 * Opens GoodsDetailActivity for the tapped order line, passing its goods id as goodsId.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.SureOrderActivity;

public class SureOrderItemClickListener implements
		AdapterView.OnItemClickListener {
	final SureOrderActivity activity;

	public SureOrderItemClickListener(final SureOrderActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
			final int i, final long l) {
		Intent intent = new Intent(SureOrderActivity.getActivity(activity),
				GoodsDetailActivity.class);
		// The row position i indexes the activity's goods item list directly, so that list must be
		// in the same order as the rows the adapter shows.
		intent.putExtra("goodsId", SureOrderActivity.getGoodsItems(activity).get(i).getGoods_id());
		activity.startActivity(intent);
	}
}
