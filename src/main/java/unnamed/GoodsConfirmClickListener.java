/*
 * Collects the items of the RefundGoodsSelectDialog whose isSelect flag is set and passes them to
 * the dialog's listener. It does not dismiss the dialog.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.framework.widget.RefundGoodsSelectDialog;

import java.util.ArrayList;

/**
 * Hands the selected rows, in list order, to the dialog's listener; the listener decides when the
 * dialog closes.
 */
public class GoodsConfirmClickListener implements View.OnClickListener {

    final RefundGoodsSelectDialog dialog;

    public GoodsConfirmClickListener(RefundGoodsSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A new list on every click, which is empty when nothing is selected; the listener still
        // receives it.
        ArrayList<OrderItemEntity> selects = new ArrayList<OrderItemEntity>();
        for (OrderItemEntity item : RefundGoodsSelectDialog.getItems(dialog)) {
            if (item.isSelect()) {
                selects.add(item);
            }
        }
        // Without a listener the click does nothing and the dialog stays open.
        if (RefundGoodsSelectDialog.getListener(dialog) != null) {
            RefundGoodsSelectDialog.getListener(dialog).onSelect(selects);
        }
    }
}
