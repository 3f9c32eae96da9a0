/*
 * On click, opens the add-address screen. The intent is built from the management activity's host
 * activity, and the management activity itself starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.address.AddressAddActivity;
import com.garnonor.ecommerce.mall.view.activity.address.AddressMagActivity;

public class AddressMagAddClickListener implements View.OnClickListener {

    final AddressMagActivity activity;

    public AddressMagAddClickListener(AddressMagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AddressMagActivity.getHostActivity(activity), AddressAddActivity.class);
        activity.startActivity(intent);
    }
}
