/*
 * Confirm button listener of GoodsRefActivity; the goods list it returns is the same list that
 * GoodsRemoveClickListener and GoodsRemoveConfirmListener edit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.community.view.activity.GoodsRefActivity;

public class GoodsRefConfirmClickListener implements View.OnClickListener {
	final GoodsRefActivity activity;

	public GoodsRefConfirmClickListener(GoodsRefActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// putParcelableArrayListExtra takes an ArrayList of Parcelable items, so getGoods must
		// return that type.
		intent.putParcelableArrayListExtra(
				"goods",
				GoodsRefActivity
						.getGoods(this.activity));
		// Returns the current goods list under the key "goods" with RESULT_OK, then closes.
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
	}
}
