/*
 * Handles the selection the same way as RefundGoodsSelectListener, except that it holds the dialog
 * it listens to and dismisses that dialog itself once a non-empty selection is stored.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.framework.widget.RefundGoodsSelectDialog;
import com.garnonor.framework.widget.RefundGoodsSelectDialog.ISelectDialogListener;

import java.util.ArrayList;

public class RefundGoodsSubmitListener implements ISelectDialogListener {
    final OrderDetailActivity activity;
    final RefundGoodsSelectDialog dialog;

    public RefundGoodsSubmitListener(OrderDetailActivity activity, RefundGoodsSelectDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSelect(ArrayList<OrderItemEntity> items) {
        // An empty selection keeps the dialog open and only shows the no-product message.
        if (items.size() == 0) {
            ToastUtils.showToast(
                    OrderDetailActivity.getHostActivity(activity),
                    OrderDetailActivity.getHostContext(activity).getString(
                            R.string.order_refund_no_product));
        } else {
            OrderDetailActivity.setSelectedItems(activity, items);
            // The dialog is dismissed between storing the selection and loading reasons, and only
            // on the non-empty path.
            dialog.dismiss();
            OrderDetailActivity.callLoadReasons(activity);
        }
    }
}
