/*
 * Click listener on a row's delete button. It removes that row's goods entity from
 * GoodsRefActivity's list at once, with no confirmation, and notifies the activity's adapter so
 * the row disappears.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.GoodsRefActivity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;

class GoodsRemoveClickListener implements View.OnClickListener {
	final GoodsRefSwipeAdapter adapter;
	final GoodsEntity entity;

	GoodsRemoveClickListener(GoodsRefSwipeAdapter adapter, GoodsEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View view) {
		// List.remove(Object) drops the first equal element; if the entity is already gone, the
		// list stays unchanged.
		GoodsRefActivity.getGoods(this.adapter.activity).remove(this.entity);
		GoodsRefActivity.getAdapter(this.adapter.activity)
				.notifyDataSetChanged();
	}
}
