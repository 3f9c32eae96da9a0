/*
 * Opens the address preview for a tapped row of the management list, passing the tapped address as
 * the "address" extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.view.activity.address.AddressMagActivity;
import com.garnonor.ecommerce.mall.view.activity.address.AddressPreviewActivity;

public class AddressMagItemClickListener implements AdapterView.OnItemClickListener {

    final AddressMagActivity activity;

    public AddressMagItemClickListener(AddressMagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // With no network connection it shows the no_network_msg string and returns, so no preview
        // opens.
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(AddressMagActivity.obtainContext(activity))) {
            ToastUtils.showToast(AddressMagActivity.fetchContext(activity), AddressMagActivity.peekContext(activity)
                    .getString(R.string.no_network_msg));
            return;
        }
        Intent intent = new Intent(AddressMagActivity.getActivity(activity), AddressPreviewActivity.class);
        // position indexes the activity's address list directly. The cast picks the Parcelable
        // overload of putExtra, so AddressEntity must implement Parcelable.
        intent.putExtra("address", (Parcelable) AddressMagActivity.getAddresses(activity).get(position));
        activity.startActivity(intent);

    }
}
