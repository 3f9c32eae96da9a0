/*
 * Picks an address from the selection list. The tapped entry goes back to the caller as the
 * "address" result with RESULT_OK and the screen finishes; no other screen opens.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.view.activity.address.AddressSelectActivity;

public class AddressSelectItemClickListener implements AdapterView.OnItemClickListener {

    final AddressSelectActivity activity;

    public AddressSelectItemClickListener(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // With no network connection it shows no_network_msg and returns, so no result is set and
        // the screen stays open.
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(AddressSelectActivity.obtainContext(activity))) {
            ToastUtils.showToast(AddressSelectActivity.fetchContext(activity), AddressSelectActivity.peekContext(activity)
                    .getString(R.string.no_network_msg));
            return;
        }
        Intent intent = new Intent();
        // position indexes the activity's address list directly. The Parcelable cast picks that
        // putExtra overload.
        intent.putExtra("address", (Parcelable) AddressSelectActivity.getAddresses(activity).get(position));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
}
