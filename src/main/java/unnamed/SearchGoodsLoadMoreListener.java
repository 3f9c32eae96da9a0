/*
 * On load-more, advances the page index and then requests results. The order matters because the
 * callback appends for any page other than 0.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.SearchGoodsActivity;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class SearchGoodsLoadMoreListener implements OnMoreListener {
    final SearchGoodsActivity activity;

    public SearchGoodsLoadMoreListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        SearchGoodsActivity.nextPage(activity);
        SearchGoodsActivity.invokeRequestSearchList(activity);
    }
}
