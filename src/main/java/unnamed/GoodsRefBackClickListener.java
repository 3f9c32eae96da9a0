/*
 * Click listener that sends a click to the goods-reference activity's onBackPressed, the same path
 * the system back key takes.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.GoodsRefActivity;

public class GoodsRefBackClickListener implements View.OnClickListener {
	final GoodsRefActivity activity;

	public GoodsRefBackClickListener(GoodsRefActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
