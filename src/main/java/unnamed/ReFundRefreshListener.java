/*
 * Pull-to-refresh handler for the refund list that resets paging to page 0, re-enables load-more
 * and then requests refunds. The reset must come before the request.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.ReFundActivity;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class ReFundRefreshListener implements OnRefreshListener {
    final ReFundActivity activity;

    public ReFundRefreshListener(ReFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ReFundActivity.setPage(activity, 0);
        ReFundActivity.getRefundListView(activity).setCanLoadMore(true);
        ReFundActivity.invokeRequestRefunds(activity);

    }
}
