/*
 * Handles the category list response. It closes the loading view and the pull-to-refresh first. On
 * success it then replaces the activity's categories with the parsed array and updates the adapter
 * and the empty state.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.mall.model.CategoryEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.SortGoodsActivity;

import java.util.List;

public class SortGoodsCallBack extends NetCallBack {
	final SortGoodsActivity activity;

	public SortGoodsCallBack(final SortGoodsActivity pActivity) {
		super();
		activity = pActivity;
	}

	@Override
	public void callBack(final Response response) {
		SortGoodsActivity.hideGifLoadingView(activity);
		SortGoodsActivity.getListView(activity).refreshComplete();
		if (response.isSuccess()) {
			List<CategoryEntity> categories = JSONObject.parseArray(
					response.getDatas(), CategoryEntity.class);
			// The old list is cleared before the null check, so a response that parses to null
			// leaves the list empty.
			SortGoodsActivity.getCategories(activity).clear();
			if (categories != null) {
				SortGoodsActivity.getCategories(activity).addAll(categories);
			}
			SortGoodsActivity.getCategoryAdapter(activity).notifyDataSetChanged();
			SortGoodsActivity.callUpdateEmptyState(activity, 0);
		} else {
			// On failure, the no-network view appears only when no categories are held, which
			// keeps a previously loaded list on screen.
			if (SortGoodsActivity.getCategories(activity).size() == 0) {
				SortGoodsActivity.showNoNetworkView(activity);
			}
		}
	}
}
