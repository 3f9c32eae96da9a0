/*
 * Handles the reply to loading addresses for the selection screen. It replaces the shown list and
 * passes a load status to the activity's empty-state handling.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.address.AddressSelectActivity;

import java.util.List;

public class AddressSelectLoadCallBack extends NetCallBack {

    final AddressSelectActivity activity;

    public AddressSelectLoadCallBack(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {
        // This is hidden before the branch, so the loading animation stops on either outcome.
        AddressSelectActivity.hideGifLoadingIndicator(activity);
        if (response.isSuccess()) {
            // data binding
            List<AddressEntity> data = JSON.parseArray(response.getDatas(), AddressEntity.class);
            // A null or empty result keeps the previous list. With three addresses already shown
            // and an empty reply, all three stay, and the empty state is still updated with 0.
            if (data != null && data.size() > 0) {
                AddressSelectActivity.getAddresses(activity).clear();
                AddressSelectActivity.getAddresses(activity).addAll(data);
                AddressSelectActivity.getAdapter(activity).notifyDataSetChanged();
            }

            // 0: loaded, 1: loading failed
            AddressSelectActivity.updateEmptyState(activity, 0);
        } else {
            AddressSelectActivity.updateEmptyState(activity, 1);
        }
    }

}
