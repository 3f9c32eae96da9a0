/*
 * On click, opens the add-address screen from the address selection screen. The intent is built
 * from the activity's getActivityRef context and started on the activity itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.address.AddressAddActivity;
import com.garnonor.ecommerce.mall.view.activity.address.AddressSelectActivity;

public class AddressSelectAddClickListener implements View.OnClickListener {
    final AddressSelectActivity activity;

    public AddressSelectAddClickListener(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AddressSelectActivity.getActivityRef(activity), AddressAddActivity.class);
        activity.startActivity(intent);
    }
}
