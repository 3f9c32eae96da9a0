/*
 * On pull-to-refresh, resets the page index to 0 before requesting, so the callback replaces the
 * goods list. It then turns load-more back on in case an earlier page ended the results.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.SearchGoodsActivity;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class SearchGoodsRefreshListener implements OnRefreshListener {
    final SearchGoodsActivity activity;
    public SearchGoodsRefreshListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SearchGoodsActivity.setPageIndex(activity,0);
        SearchGoodsActivity.invokeRequestSearchList(activity);
        SearchGoodsActivity.getResultGrid(activity).setCanLoadMore(true);
    }
}
