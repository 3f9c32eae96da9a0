/*
 * Opens the goods detail screen when a row in a refund order's goods list is tapped. This only
 * happens when a network connection exists; otherwise the no_network toast is shown and nothing
 * opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.ReFundActivity;

import java.util.ArrayList;

class RefundGoodsClickListener implements AdapterView.OnItemClickListener{
	final RefundOrderAdapter orderAdapter;
	/**
	 * This list is indexed by the clicked position, so it must be the list backing the tapped
	 * ListView.
	 */
	final ArrayList goodsList;

	RefundGoodsClickListener(RefundOrderAdapter adapter, ArrayList list) {
		orderAdapter = adapter;
		goodsList = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
		boolean network = NetWorkStatusUtil.getNetworkConnectionStatus(ReFundActivity.getHostContext(orderAdapter.refundActivity));
		if (!network) {
			ToastUtils.showShort(ReFundActivity.getHostContext(orderAdapter.refundActivity), ReFundActivity.getHostContext(orderAdapter.refundActivity).getString(R.string.no_network));
		} else {
			Intent intent = new Intent(ReFundActivity.getActivityContext(orderAdapter.refundActivity), GoodsDetailActivity.class);
			// The tapped row's goods_id is sent as the "goodsId" extra.
			intent.putExtra("goodsId", ((OrderItemEntity) goodsList.get(i)).getGoods_id());
			orderAdapter.refundActivity.startActivity(intent);
		}
	}
}
