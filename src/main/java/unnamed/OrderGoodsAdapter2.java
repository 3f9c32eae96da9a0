/*
 * Binds each goods line inside one order row: image, name, style, price formatted through
 * order_money, and quantity. A divider shows below every line except the last.
 */
package unnamed;

import com.garnonor.ecommerce.R;
import android.content.Context;
import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;

import java.util.ArrayList;
import java.util.List;

class OrderGoodsAdapter2 extends MyBaseAdapter {

    /**
     * Used only to reach the fragment for formatting the price string.
     */
    final OrderAdapter orderAdapter;
    /**
     * Must be the same list that is passed as the adapter data, because the last-row test compares
     * positions against its size.
     */
    final ArrayList goods;

    OrderGoodsAdapter2(OrderAdapter orderAdapter, Context context, List datas, int layoutId, ArrayList goods) {
        super(context, datas, layoutId);
        this.orderAdapter = orderAdapter;
        this.goods = goods;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        this.bindGoodsView(helper, (OrderItemEntity) item);
    }

    protected void bindGoodsView(BaseAdapterHelper helper, OrderItemEntity goods) {
        // With three goods, positions 0 and 1 show the divider and position 2 hides it; both
        // branches are needed because views are reused.
        if (helper.getPosition() != this.goods.size() - 1) {
            helper.setVisible(R.id.view, View.VISIBLE);
        } else {
            helper.setVisible(R.id.view, View.GONE);
        }
        helper.setImageUrlWithViewSize(R.id.good_img, goods.getList_picture());
        helper.setText(R.id.good_name, goods.getGoods_name());
        helper.setText(R.id.good_style_tv, goods.getStyle_name());
        helper.setText(R.id.good_price_tv, orderAdapter.fragment.getString(R.string.order_money, goods.getGoods_price()));
        // The quantity shows as "x" followed by goods_num, so a goods_num of 2 gives "x2".
        helper.setText(R.id.good_num, "x" + goods.getGoods_num());
    }
}
