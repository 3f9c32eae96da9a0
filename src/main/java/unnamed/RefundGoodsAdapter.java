/*
 * Binds one goods row inside a refund order's nested list: the divider, image, name, style, unit
 * price and quantity. Strings come through the owning RefundOrderAdapter's activity, and goodsList
 * is used only to find the last row.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;

import java.util.ArrayList;
import java.util.List;

class RefundGoodsAdapter extends MyBaseAdapter {
	final RefundOrderAdapter orderAdapter;
	/**
	 * RefundOrderAdapter passes the same list that this adapter displays, so its size marks the
	 * final row.
	 */
	final ArrayList goodsList;

	RefundGoodsAdapter(RefundOrderAdapter adapter, Context context, List list,
			            int i, ArrayList goods) {
		super(context, list, i);
		orderAdapter = adapter;
		goodsList = goods;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object item) {
		bindGoodsItem(helper, (OrderItemEntity) item);
	}

	protected void bindGoodsItem(BaseAdapterHelper helper,
			OrderItemEntity entity) {
		// hide the divider under the last item
		if (helper.getPosition() != goodsList.size() - 1) {
			// With 3 goods, positions 0 and 1 show the divider and position 2 hides it.
			helper.setVisible(R.id.refund_event_line_small, View.VISIBLE);
		} else {
			helper.setVisible(R.id.refund_event_line_small, View.GONE);
		}
		// Loads the list picture, falling back to default_icon.
		helper.setImageUrlWithViewSize(R.id.ivOrderItemImage, entity.getList_picture(),
				    R.drawable.default_icon);

		helper.setText(R.id.order_tvName, entity.getGoods_name());
		helper.setText(R.id.order_tvSpecCount, entity.getStyle_name());
		// goods_price is the single format argument of price_symbol.
		helper.setText(R.id.tvPrice, orderAdapter.refundActivity.getString(R.string.price_symbol,entity.getGoods_price()));
		// The quantity gets an "x" prefix, so a goods_num of 3 shows as "x3".
		helper.setText(R.id.tvbuymunum, (new StringBuilder()).append("x")
					.append(entity.getGoods_num()).toString());
	}
}
