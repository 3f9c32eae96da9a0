/*
 * Click listener that opens PickRefsActivity from the goods-reference screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.community.view.activity.GoodsRefActivity;
import com.garnonor.ecommerce.community.view.activity.PickRefsActivity;

public class GoodsRefPickClickListener implements View.OnClickListener {
	final GoodsRefActivity activity;

	public GoodsRefPickClickListener(GoodsRefActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(
				GoodsRefActivity.getActivity(this.activity),
				PickRefsActivity.class);
		// Android hands the result back with request code 1, so onActivityResult must check for
		// that value to recognise this pick.
		this.activity.startActivityForResult(intent, 1);
	}
}
