/*
 * Confirm action of the bottom dialog: it removes the stored goods entity from GoodsRefActivity's
 * list, refreshes the activity's adapter, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.GoodsRefActivity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;

public class GoodsRemoveConfirmListener implements View.OnClickListener {
	final GoodsRefActivity activity;
	final GoodsEntity entity;

	public GoodsRemoveConfirmListener(GoodsRefActivity activity,
			GoodsEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void onClick(View view) {
		GoodsRefActivity.getGoods(this.activity).remove(this.entity);
		// The list was changed directly, outside the adapter, so the adapter must be told before
		// it redraws.
		GoodsRefActivity.getAdapter(this.activity).notifyDataSetChanged();
		GoodsRefActivity.getBottomDialog(this.activity).dismiss();
	}
}
