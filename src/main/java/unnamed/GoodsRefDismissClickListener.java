/*
 * Click listener that only dismisses the goods-reference exit dialog and leaves the activity open;
 * GoodsRefCloseClickListener is the variant that also finishes it.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.GoodsRefActivity;

public class GoodsRefDismissClickListener implements View.OnClickListener {
	final GoodsRefActivity activity;

	public GoodsRefDismissClickListener(GoodsRefActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		GoodsRefActivity.getExitDialog(this.activity).dismiss();
	}
}
