/*
 * Opens MainActivity from the cart screen on click, passing the extra type set to 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;

public class ShoppingCartContinueListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	public ShoppingCartContinueListener(final ShoppingCartActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(ShoppingCartActivity.getBaseActivity(activity),MainActivity.class);
		intent.putExtra("type", 1);
		// The cart activity is not finished, so it stays beneath the opened screen.
		activity.startActivity(intent);
	}
}
