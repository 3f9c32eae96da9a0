/*
 * On click, deletes the previewed address. It shows a loading message, then asks the network layer
 * to delete the entry by its addr_id. AddressPreviewDeleteCallBack handles the reply and closes
 * the loading view.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.activity.address.AddressPreviewActivity;

public class AddressPreviewDeleteClickListener implements View.OnClickListener {
    final AddressPreviewActivity activity;

    public AddressPreviewDeleteClickListener(AddressPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddressPreviewActivity.showLoadingMessage(activity,"正在删除中,请稍候...");
        CosmeticsNet.getInstance().deleteAddress(
                new AddressPreviewDeleteCallBack(this), AddressPreviewActivity.getAddress(activity).getAddr_id());
    }
}
