/*
 * Binds OrderItemEntity rows in the refund goods dialog, showing each item's name and count and
 * its selection mark. A click handler on every row flips that item's isSelect flag. In checkable
 * mode it clears every other item first, and then notifyDataSetChanged redraws the rows from the
 * flags. The flags live on the dialog's own items, which is why GoodsConfirmClickListener can read
 * them later.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.framework.widget.RefundGoodsSelectDialog;

import java.util.List;

/**
 * Rows of the refund goods picker. Tapping a row flips its selection; several goods can be
 * selected unless the dialog is checkable, which allows one.
 */
public class GoodsAdapter2 extends MyBaseAdapter<OrderItemEntity> {
    final RefundGoodsSelectDialog dialog;

    public GoodsAdapter2(RefundGoodsSelectDialog dialog, Context context, List<OrderItemEntity> items, int layoutResId) {
        super(context, items, layoutResId);
        this.dialog = dialog;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final OrderItemEntity item) {
        // Shows the name, two spaces and the count, so a name "Shoes" with count 2 reads "Shoes
        // x2".
        helper.setText(R.id.list_select_name, item.getGoods_name() + "  x" + item.getGoods_num());
        helper.setSelected(R.id.list_select_check, item.isSelect());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is read before the loop clears all flags. Otherwise tapping the
                // selected row in checkable mode would see false and reselect it: selected item,
                // tap, select = false, loop clears all, item set false, nothing selected.
                boolean select = !item.isSelect();
                if (RefundGoodsSelectDialog.isCheckable(dialog)) {
                    for (OrderItemEntity other : RefundGoodsSelectDialog.getItems(dialog)) {
                        other.setIsSelect(false);
                    }
                }
                item.setIsSelect(select);
                // Redraws every row, since in checkable mode other rows may have lost their
                // selection.
                notifyDataSetChanged();
            }
        });
    }
}
