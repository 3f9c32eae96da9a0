/*
 * Binds each goods line of the order confirmation list: picture, name, style, shop price formatted
 * with product_price_desc, and quantity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.view.activity.SureOrderActivity;

import java.util.List;

public class SureOrderItemAdapter extends MyBaseAdapter {
	final SureOrderActivity activity;

	public SureOrderItemAdapter(final SureOrderActivity pActivity,
			final Context context, final List data, final int layoutId) {
		super(context, data, layoutId);
		activity = pActivity;
	}

	@Override
	protected void convert(final BaseAdapterHelper helper, final Object item) {
		ShoppingItem g = (ShoppingItem) item;
		bindItem(helper, g);
	}

	protected void bindItem(final BaseAdapterHelper helper, final ShoppingItem g) {
		// The row layout is set visible on every bind, so a reused row shows even if it was hidden
		// before.
		helper.setVisible(R.id.layout_sure_order_item, View.VISIBLE);
		helper.setImageUrlWithViewSize(R.id.simpledraweeview_order_item, g.getList_picture(),
				2130903049);
		helper.setText(R.id.tv_order_item_name, g.getGoods_name());
		helper.setText(R.id.tv_order_item_style, g.getStyle_name());
		helper.setText(R.id.tv_order_item_price,
				activity.getString(R.string.product_price_desc, g.getShop_price()));
		// The count gets an x prefix; for example, a goods_num of 3 reads x3.
		helper.setText(R.id.tv_order_item_count, "x" + g.getGoods_num());
	}

}
