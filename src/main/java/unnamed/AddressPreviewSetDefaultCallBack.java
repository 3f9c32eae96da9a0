/*
 * Handles the reply to making the previewed address the default. On success it posts an
 * AddressEvent of type 1 with that address, shows a success toast and closes the preview. On
 * failure it shows a failure toast and keeps the screen open.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.AddressEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.address.AddressPreviewActivity;

import de.greenrobot.event.EventBus;

public class AddressPreviewSetDefaultCallBack extends NetCallBack {

    final AddressPreviewActivity activity;

    public AddressPreviewSetDefaultCallBack(AddressPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {
        // This runs before the branch, so the loading indicator closes on both outcomes.
        AddressPreviewActivity.hideLoadingIndicator(activity);
        if (response.isSuccess()) {
            AddressEvent event = new AddressEvent(1);
            event.setmAddressEntity(AddressPreviewActivity.getAddress(activity));
            EventBus.getDefault().post(event);
            ToastUtils.showShort(AddressPreviewActivity.obtainContext(activity), "设置成功");
            activity.finish();
        } else {
            ToastUtils.showShort(AddressPreviewActivity.fetchContext(activity), "设置失败");
        }
    }

}
