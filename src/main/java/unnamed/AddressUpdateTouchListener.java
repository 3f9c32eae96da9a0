/*
 * Whenever the attached view is touched, hides the soft keyboard for the consignee, mobile, zip
 * code and address fields of the update-address screen.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.garbera.basecode.util.EtUtils;
import com.garnonor.ecommerce.mall.view.activity.address.AddressUpdateActivity;

public class AddressUpdateTouchListener implements View.OnTouchListener {

    final AddressUpdateActivity activity;

    public AddressUpdateTouchListener(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EtUtils.hideSoftinput(AddressUpdateActivity.getContext(activity), AddressUpdateActivity.getConsigneeEdit(activity));
        EtUtils.hideSoftinput(AddressUpdateActivity.getHostContext(activity), AddressUpdateActivity.getMobileEdit(activity));
        EtUtils.hideSoftinput(AddressUpdateActivity.getAppContext(activity), AddressUpdateActivity.getZipCodeEdit(activity));
        EtUtils.hideSoftinput(AddressUpdateActivity.getActivityContext(activity), AddressUpdateActivity.getAddressEdit(activity));
        // Returning false leaves the touch unconsumed, so the touched view still handles it as
        // usual after the keyboard is hidden.
        return false;
    }

}
