/*
 * Handles the response for the discount activity list. On success it replaces the activity's goods
 * list with the parsed entries and tells the handler and adapter. On failure or with no network it
 * shows an error state.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.home.view.activity.DiscountListActivity;
import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.List;

public class DiscountListCallBack extends NetCallBack {
	
	final DiscountListActivity activity;

	public DiscountListCallBack(DiscountListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void callBack(Response response) {
		 // Loading and pull-to-refresh indicators are ended before the result is checked, so they
		 // stop whether the call succeeds or fails.
		 activity.hideGifLoading();
		activity.refreshComplate();
		if (response.isSuccess()) {
			List<GoodsActivityEntity> list=JSON.parseArray(response.getDatas(),GoodsActivityEntity.class);
			if(list!=null){
				// Clearing before adding makes each response a full replacement, not an append. A
				// null parse leaves the old list in place.
				DiscountListActivity.getGoodsList(activity).clear();

				DiscountListActivity.getGoodsList(activity).addAll(list);
				// Sends message 0 to the activity's handler before the adapter is notified.
				DiscountListActivity.getHandler(activity).sendEmptyMessage(0);
				DiscountListActivity.getAdapter(activity).notifyDataSetChanged();
			}
		}else{				
			// The server's message is shown as a toast and the view state is set to 1. A
			// no-network error sets the same state.
			ToastUtils.showToast(DiscountListActivity.getActivity(activity), response.getMessage());
			activity. setViewState(1);

		}
	}
	@Override
	public void handleErrorWithoutNet() {
		super.handleErrorWithoutNet();
		activity. setViewState(1);
	}
}
