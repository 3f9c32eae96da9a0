/*
 * Confirms leaving the update-address screen. It dismisses the exit dialog first, then finishes
 * the activity without saving.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.address.AddressUpdateActivity;

public class AddressUpdateCloseClickListener implements View.OnClickListener {

    final AddressUpdateActivity activity;

    public AddressUpdateCloseClickListener(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddressUpdateActivity.getExitDialog(activity).dismiss();
        activity.finish();
    }
}
