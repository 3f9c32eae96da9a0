/*
 * Handles the reply to loading the saved addresses for the management screen. On the no-network
 * error path it also switches the screen to its no-network display.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.address.AddressMagActivity;

import java.util.List;

public class AddressMagLoadCallBack extends NetCallBack {

    final AddressMagActivity activity;

    public AddressMagLoadCallBack(AddressMagActivity activity) {
        this.activity = activity;
    }

    /**
     * The base handling runs first, then the no-network display is shown.
     */
    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        AddressMagActivity.showNoNetwork(activity);
    }

    @Override
    public void callBack(Response response) {
        // This is hidden before the branch, so the loading animation stops on success and failure
        // alike.
        AddressMagActivity.hideGifLoadingIndicator(activity);
        if (response.isSuccess()) {
            // data binding
            List<AddressEntity> data = JSON.parseArray(response.getDatas(), AddressEntity.class);
            // Every successful result replaces the current list. A null or empty result
            // empties it.
            AddressMagActivity.getAddresses(activity).clear();
            if (data != null) {
                AddressMagActivity.getAddresses(activity).addAll(data);
            }
            // The adapter is notified after the list changes, then the empty view is updated, so
            // an empty result shows the empty state. On failure the list is left as it was and
            // only the server message appears.
            AddressMagActivity.getAdapter(activity).notifyDataSetChanged();
            AddressMagActivity.triggerEmptyUpdate(activity);
        } else {
            ToastUtils.showToast(AddressMagActivity.getActiveContext(activity), response.getMessage());
        }
    }

}
