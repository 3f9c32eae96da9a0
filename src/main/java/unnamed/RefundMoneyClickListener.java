/*
 * Handles a tap on the tvRight action of a refund order row. With a network connection it opens
 * MoneyProcessActivity with the refund's service_id as the "service_id" extra; without one it
 * shows the no_network toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.R;
import com.garnonor.ecommerce.mall.model.OrderRefundEntity;
import com.garnonor.ecommerce.mall.view.activity.MoneyProcessActivity;
import com.garnonor.ecommerce.mall.view.activity.ReFundActivity;

class RefundMoneyClickListener implements View.OnClickListener {
	final RefundOrderAdapter orderAdapter;
	/**
	 * This is the refund bound to the row, fixed when bindRefundOrder creates the listener.
	 */
	final OrderRefundEntity refundEntity;

	RefundMoneyClickListener(RefundOrderAdapter adapter, OrderRefundEntity entity) {
		super();
		orderAdapter = adapter;
		refundEntity = entity;
	}

	@Override
	public void onClick(View view) {
		boolean network = NetWorkStatusUtil.getNetworkConnectionStatus(ReFundActivity.getHostContext(orderAdapter.refundActivity));
		if (!network) {
			ToastUtils.showShort(ReFundActivity.getHostContext(orderAdapter.refundActivity), ReFundActivity.getHostContext(orderAdapter.refundActivity).getString(R.string.no_network));
		} else {
			Intent intent1 = new Intent(ReFundActivity.getActivityContext(orderAdapter.refundActivity),MoneyProcessActivity.class);
			intent1.putExtra("service_id", refundEntity.getService_id());
			orderAdapter.refundActivity.startActivity(intent1);
		}
	}
}
