/*
 * Reloads the categories through the activity's callLoadCategories whenever the list is pulled to
 * refresh.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.SortGoodsActivity;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class SortGoodsRefreshListener implements OnRefreshListener {
	final SortGoodsActivity activity;

	public SortGoodsRefreshListener(final SortGoodsActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onRefresh() {
		SortGoodsActivity.callLoadCategories(activity);
	}
}
