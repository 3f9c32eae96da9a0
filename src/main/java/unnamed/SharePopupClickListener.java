/*
 * Click listener bound to a SharePopupWindow; its onClick takes no action on the clicked view.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;

public class SharePopupClickListener implements View.OnClickListener {
	final SharePopupWindow window;

	public SharePopupClickListener(SharePopupWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View view) {
	}
}
