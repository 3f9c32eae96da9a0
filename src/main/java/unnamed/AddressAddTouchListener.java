/*
 * Dismisses the soft keyboard for the address form's four text fields whenever the view it is
 * attached to is touched, without consuming the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.garbera.basecode.util.EtUtils;
import com.garnonor.ecommerce.mall.view.activity.address.AddressAddActivity;

public class AddressAddTouchListener implements View.OnTouchListener {
	final AddressAddActivity activity;

	public AddressAddTouchListener(final AddressAddActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		EtUtils.hideSoftinput(AddressAddActivity.getContext(activity), AddressAddActivity.getNameEdit(activity));
		EtUtils.hideSoftinput(AddressAddActivity.getAppContext(activity), AddressAddActivity.getMobileEdit(activity));
		EtUtils.hideSoftinput(AddressAddActivity.getActivityContext(activity), AddressAddActivity.getZipEdit(activity));
		EtUtils.hideSoftinput(AddressAddActivity.getCurrentContext(activity), AddressAddActivity.getDetailEdit(activity));
		// Returning false leaves the touch unconsumed, so the view still handles it normally after
		// the keyboard is hidden.
		return false;
	}
}
