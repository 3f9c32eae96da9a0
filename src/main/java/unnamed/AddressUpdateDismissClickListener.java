/*
 * Cancel action of the update-address screen's exit dialog. It only dismisses the dialog, so the
 * activity and its edits stay in place.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.address.AddressUpdateActivity;

public class AddressUpdateDismissClickListener implements View.OnClickListener {

    final AddressUpdateActivity activity;

    public AddressUpdateDismissClickListener(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddressUpdateActivity.getExitDialog(activity).dismiss();
    }
}
