/*
 * List adapter that draws one row per order item on the detail screen, showing the image, name,
 * style, unit price and quantity.
 */
package unnamed;

import android.content.Context;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;

import java.util.List;

public class OrderGoodsAdapter extends MyBaseAdapter {
	final OrderDetailActivity activity;

	public OrderGoodsAdapter(OrderDetailActivity activity, Context ctx, List mDatas, int layoutId) {
		super(ctx, mDatas, layoutId);
		this.activity=activity;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object item) {
		// The data list must hold OrderItemEntity objects; any other type fails this cast.
		bindOrderItem(helper, (OrderItemEntity) item);
	}

	protected void bindOrderItem(BaseAdapterHelper helper, OrderItemEntity item)
	{
		// The edit-mode view in the row layout is made visible for every row.
		helper.setVisible(R.id.order_detail_editmode,android.view.View.VISIBLE);
		
		helper.setImageUrlWithViewSize(R.id.item_product_image, item.getList_picture(),
				R.drawable.defaultimage_1_1);
		helper.setText(R.id.item_product_title, item.getGoods_name());
		helper.setText(R.id.model, item.getStyle_name());
		// The price is formatted through the activity's R.string.money resource; the quantity is
		// shown as "x" plus the count, so a count of 2 shows x2.
		helper.setText(R.id.textView3, activity.getString(R.string.money, item.getShop_price()));
		helper.setText(R.id.product_count, "x" + item.getGoods_num());
	}
}
