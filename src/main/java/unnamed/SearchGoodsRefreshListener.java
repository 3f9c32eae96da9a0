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
        SearchGoodsActivity.a(activity,0);
        SearchGoodsActivity.e(activity);
        // Loading more is turned back on here because the search callback turns it off after an
        // empty page.
        SearchGoodsActivity.f(activity).setCanLoadMore(true);
    }
}
