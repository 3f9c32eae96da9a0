/*
 * Binds rows of the evaluating fragment's order items: picture, goods name, style name, and a
 * button that opens the evaluate screen for that item. The divider is hidden on the last row by
 * comparing the row position with the size of the fragment's order-item list.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.fragment.EvaluatingFragment;

import java.util.List;

public class EvaluatingAdapter extends MyBaseAdapter {
    final EvaluatingFragment fragment;

    public EvaluatingAdapter(EvaluatingFragment evaluatingFragment, Context context, List list, int i) {
        super(context, list, i);
        this.fragment = evaluatingFragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindOrderItem(helper, (OrderItemEntity) item);
    }

    protected void bindOrderItem(final BaseAdapterHelper helper, final OrderItemEntity item) {
        // With 3 items, position 2 equals 3 - 1 and hides the divider, while positions 0 and 1
        // show it. Both branches set visibility because row views are recycled.
        if (helper.getPosition() == EvaluatingFragment.getOrderItems(fragment).size() - 1) {
            helper.setVisible(2131559478, View.GONE);
        } else {
            helper.setVisible(2131559478, View.VISIBLE);
        }
        // A new listener per bind captures this row's item, so a recycled view never opens the
        // previous item.
        helper.setOnClickListener(2131559477, new EvaluatingOrderClickListener(this,item));
        helper.setImageUrlWithViewSize(2131559473, item.getList_picture(), 2130903049);
        helper.setText(2131559474, item.getGoods_name());
        helper.setText(2131559476, item.getStyle_name());
    }
}
