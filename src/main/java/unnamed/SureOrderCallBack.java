/*
 * Handles the reply to an order request from the spec dialog. It first closes the loading dialog.
 * On success it starts SureOrderActivity with the raw response data and the goods id as extras,
 * then hides the spec dialog. On failure it shows the server message.
 */
package unnamed;

import android.content.Intent;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.dialog.SpecSelectDialog;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.SureOrderActivity;

public class SureOrderCallBack extends NetCallBack
{
    final SpecSelectDialog dialog;
    
    public SureOrderCallBack(SpecSelectDialog dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public void callBack(Response response)
    {
        // Dismissed before the branch so the loading dialog closes on both outcomes.
        SpecSelectDialog.getLoadingDialog(this.dialog).dismiss();
        if (response.isSuccess())
        {
            Intent intent = new Intent(
                    SpecSelectDialog.getAppContext(this.dialog), SureOrderActivity.class);
            intent.putExtra("response", response.getDatas());
            intent.putExtra("app_in_source",
                    SpecSelectDialog.getGoodsId(this.dialog));
            SpecSelectDialog.getAppContext(this.dialog).startActivity(
                    intent);
            this.dialog.hide();
            // Returning keeps the failure toast below from also showing after a success.
            return;
        }
        ToastUtils.showToast(SpecSelectDialog.getAppContext(this.dialog),
                response.getMessage());
    }
}
