/*
 * Reloads the hot-goods list from its first page on pull-to-refresh.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class HotGoodsRefreshListener implements OnRefreshListener {
    final HotGoodsActivity activity;

    public HotGoodsRefreshListener(HotGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        HotGoodsActivity.getListView(activity).setCanLoadMore( true );
        // Page 0 makes HotGoodsDataCallBack treat the reply as a refresh, so it clears the list
        // and replaces the banner. Load-more is turned back on first.
        HotGoodsActivity.setPage(activity, 0);
        HotGoodsActivity.loadData(activity);
    }
}
