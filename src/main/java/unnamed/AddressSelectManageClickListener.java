/*
 * On click, opens the address management screen from the selection screen. The intent is built
 * from the activity's getHostActivity context and started on the activity itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.address.AddressMagActivity;
import com.garnonor.ecommerce.mall.view.activity.address.AddressSelectActivity;

public class AddressSelectManageClickListener implements View.OnClickListener {
    final AddressSelectActivity activity;

    public AddressSelectManageClickListener(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AddressSelectActivity.getHostActivity(activity), AddressMagActivity.class);
        activity.startActivity(intent);
    }
}
