/*
 * Handles the server reply to deleting the previewed address. It reaches the preview activity
 * through the click listener that sent the request.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.AddressEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.address.AddressPreviewActivity;

import de.greenrobot.event.EventBus;

class AddressPreviewDeleteCallBack extends NetCallBack {

    final AddressPreviewDeleteClickListener outer;

    AddressPreviewDeleteCallBack(AddressPreviewDeleteClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void callBack(Response response) {
        // The loading indicator closes first. The delete dialog is dismissed after the branch, so
        // both close on either outcome.
        AddressPreviewActivity.dismissLoadingIndicator(outer.activity);
        if (response.isSuccess()) {
            ToastUtils.showShort(AddressPreviewActivity.getHostActivity(outer.activity), "删除成功");
            // Type 0 marks deletion; this package also uses 1 for set-default, 2 for update and 3
            // for add. The event carries the deleted entity and is posted before the screen
            // finishes.
            AddressEvent event = new AddressEvent(0);
            event.setmAddressEntity(AddressPreviewActivity.getAddress(outer.activity));
            EventBus.getDefault().post(event);
            outer.activity.finish();
        } else {
            ToastUtils.showShort(AddressPreviewActivity.getActivityRef(outer.activity), "删除失败");
        }
        AddressPreviewActivity.getDeleteDialog(outer.activity).dismiss();
    }

}
