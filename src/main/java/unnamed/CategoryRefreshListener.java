/*
 * Restarts goods loading from offset 0. Load-more is re-enabled first, because CategoryCallBack
 * disables it after an empty batch.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.CategoryActivity;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class CategoryRefreshListener implements OnRefreshListener {
  public CategoryRefreshListener(CategoryActivity activity) {
    this.activity = activity;
  }

  final CategoryActivity activity;

  @Override
  public void onRefresh() {
    CategoryActivity.getGridView(activity).setCanLoadMore(true);
    CategoryActivity.setOffset(activity,  0);
    CategoryActivity.reloadGoods(activity);
  }
}
