/*
 * Load-more handler for the refund list. It advances the activity's page counter first, so the
 * request that follows fetches the next page.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.ReFundActivity;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class ReFundLoadMoreListener implements OnMoreListener {
	final ReFundActivity activity;

	public ReFundLoadMoreListener(ReFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadMore() {
		ReFundActivity.nextPage(activity);
		ReFundActivity.invokeRequestRefunds(activity);
	}
}
