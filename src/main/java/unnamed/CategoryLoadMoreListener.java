/*
 * Requests the next batch of goods. The offset is advanced before reloadGoods, so CategoryCallBack
 * sees a non-zero offset and appends instead of clearing.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.CategoryActivity;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class CategoryLoadMoreListener implements OnMoreListener {
  public CategoryLoadMoreListener(CategoryActivity activity) {
    this.activity = activity;
  }

  final CategoryActivity activity;

  @Override
  public void loadMore() {
    CategoryActivity.incrementOffset(activity);
    CategoryActivity.reloadGoods(activity);
  }
}
