/*
 * Handles the reply to saving an edited address. On success it posts an AddressEvent of type 2
 * with the edited entity, returns it as the "address" result with RESULT_OK and finishes. On
 * failure it shows the server message and keeps the screen open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.AddressEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.address.AddressUpdateActivity;

import de.greenrobot.event.EventBus;

public class AddressUpdateSaveCallBack extends NetCallBack {

    final AddressUpdateActivity activity;

    public AddressUpdateSaveCallBack(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {
        // This runs before the branch, so the loading dialog closes on both outcomes.
        AddressUpdateActivity.dismissLoadingDialog(activity);
        if (response.isSuccess()) {
            ToastUtils.showShort(AddressUpdateActivity.getActivity(activity), "保存成功");
            AddressEvent event = new AddressEvent(2);
            event.setmAddressEntity(AddressUpdateActivity.getAddressEntity(activity));
            EventBus.getDefault().post(event);
            Intent intent = new Intent();
            intent.putExtra("address", AddressUpdateActivity.getAddressEntity(activity));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ToastUtils.showShort(AddressUpdateActivity.getHostActivity(activity), response.getMessage());
            // Marks the form as still holding unsaved edits, since the server did not store them.
            AddressUpdateActivity.setUnsavedEdits(activity, true);
        }
    }

}
