/*
 * Handles the server reply to saving a new address. On success it stores the server-assigned id in
 * the entity, posts it on EventBus as an AddressEvent of type 3, returns it to the caller as the
 * "address" result and finishes. On failure it shows the server message and leaves the screen
 * open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.AddressEvent;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.address.AddressAddActivity;

import de.greenrobot.event.EventBus;

public class AddressAddSaveCallBack extends NetCallBack {

    final AddressAddActivity activity;

    final AddressEntity entity;

    public AddressAddSaveCallBack(AddressAddActivity activity, AddressEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void callBack(Response response) {

        // This runs before the branch, so the loading dialog closes on both outcomes.
        AddressAddActivity.dismissLoadingFor(activity);
        if (response.isSuccess()) {
            // The JSON result must hold an object d with an integer addr_id. The id is set before
            // the event and the result intent are built, so both carry it.
            int addrId = response.getJsonResult().getJSONObject("d").getInteger("addr_id");
            entity.setAddr_id(addrId);
            ToastUtils.showShort(AddressAddActivity.getHostContext(activity), "保存成功");
            AddressEvent event = new AddressEvent(3);
            event.setmAddressEntity(entity);
            EventBus.getDefault().post(event);
            Intent intent = new Intent();
            intent.putExtra("address", entity);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ToastUtils.showShort(AddressAddActivity.getHostActivity(activity), response.getMessage());
        }

    }

}
