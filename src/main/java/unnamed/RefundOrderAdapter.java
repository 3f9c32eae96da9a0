/*
 * Binds each refund order row of ReFundActivity: status text, a nested ListView of its goods, a
 * goods count, a computed total and a right-hand action. Every bind creates a new
 * RefundGoodsAdapter and new listeners for that order. They reach the activity through the
 * package-visible refundActivity field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.model.OrderRefundEntity;
import com.garnonor.ecommerce.mall.view.activity.ReFundActivity;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderAdapter extends MyBaseAdapter {
	/**
	 * RefundGoodsAdapter, RefundGoodsClickListener and RefundMoneyClickListener read this field,
	 * so it is package-visible.
	 */
	final ReFundActivity refundActivity;
	public RefundOrderAdapter(ReFundActivity activity,Context context, List data, int layoutItemId) {
		super(context, data, layoutItemId);
		refundActivity = activity;
	}

	@Override protected void convert(BaseAdapterHelper helper, Object item) {
		bindRefundOrder(helper,(OrderRefundEntity) item);
	}

	protected void bindRefundOrder(BaseAdapterHelper helper,final OrderRefundEntity item) {
		ListView lvRefundGoods;
		helper.setText(R.id.tvServiceStatusName, item.getService_status_name());
		helper.setVisible(R.id.llAction, View.GONE);
		lvRefundGoods=(ListView) helper.getView(R.id.lvRefundGoods);
		final ArrayList<OrderItemEntity> goodList=item.getGoods();
		// Each unit price is multiplied by its goods_num before being summed.
		float rejectPrice=0.0f;
		// Worked example: lines of 10.0 x 2 and 5.5 x 1 give 25.5, and an empty goods list leaves
		// 0.0.
		for(OrderItemEntity i:goodList){
			rejectPrice+=i.getGoods_price()*i.getGoods_num();
		}
		// goodList is passed both as the data and as the last-row reference, so the divider check
		// always matches the displayed rows.
		RefundGoodsAdapter goodsAdapter=new RefundGoodsAdapter(this, ReFundActivity.getActivityContext(refundActivity), goodList, R.layout.listview_refundorder_item,goodList);
		lvRefundGoods.setAdapter(goodsAdapter);
		// The count is the number of goods lines, not the sum of goods_num, so two lines of 3 each
		// show 2.
		helper.setText(R.id.tvNumPrice,String.format("共%d件商品", goodList.size()));
		// rejectPrice is the format argument of totalprice_and_senddis.
		helper.setText(R.id.tvTotalPrice, ReFundActivity.getHostContext(refundActivity).getString(R.string.totalprice_and_senddis,rejectPrice));
		helper.setText(R.id.tvRight, "钱款去向");
		helper.setVisible(R.id.ivRefundMoneyWhereabouts,View.GONE);
		helper.setVisible(R.id.tvShowActivity, View.GONE);
		// Listeners are replaced on every bind, so a recycled row always acts on the order it
		// currently shows.
		helper.setOnClickListener(R.id.tvRight, new RefundMoneyClickListener(this,item));
		lvRefundGoods.setOnItemClickListener(new RefundGoodsClickListener(this,goodList));
	}
}
