/*
 * Click listener for the exit dialog's closing action: it finishes the goods-reference activity
 * and then dismisses the exit dialog that activity holds.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.GoodsRefActivity;

public class GoodsRefCloseClickListener implements View.OnClickListener {
	final GoodsRefActivity activity;

	public GoodsRefCloseClickListener(GoodsRefActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
		GoodsRefActivity.getExitDialog(this.activity).dismiss();
	}
}
