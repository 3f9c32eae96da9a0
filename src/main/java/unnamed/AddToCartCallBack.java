/*
 * Handles a network reply for the spec selection dialog. On success it shows a fixed success toast
 * and hides the dialog. On failure it shows the server's message and leaves the dialog open.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.dialog.SpecSelectDialog;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

public class AddToCartCallBack extends NetCallBack
{
    final SpecSelectDialog dialog;
    
    public AddToCartCallBack(SpecSelectDialog dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public void callBack(Response response)
    {
        if (response.isSuccess())
        {
            ToastUtils.showShort(SpecSelectDialog.getAppContext(this.dialog),
                    "添加成功");
            this.dialog.hide();
            // Returning here keeps the failure toast below from also showing after a success.
            return;
        }
        ToastUtils.showShort(SpecSelectDialog.getAppContext(this.dialog),
                response.getMessage());
    }
}
