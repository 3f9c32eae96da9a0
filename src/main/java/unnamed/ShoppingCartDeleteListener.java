/*
 * On click, hands the stored list to the activity's callMoveToCollect; the list is fixed when the
 * listener is built, not read at click time.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;

import java.util.ArrayList;

public class ShoppingCartDeleteListener implements View.OnClickListener {
	final ShoppingCartActivity activity;
	final ArrayList list;

	public ShoppingCartDeleteListener(final ShoppingCartActivity pActivity,
			final ArrayList pList) {
		activity = pActivity;
		list = pList;
	}

	@Override
	public void onClick(final View v) {
		ShoppingCartActivity.callMoveToCollect(activity, list);
	}
}
