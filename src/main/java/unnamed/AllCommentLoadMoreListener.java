/*
 * Loads the next page of comments. The page counter is advanced before reloadComments, so
 * AllCommentCallBack sees a non-zero page and appends instead of replacing.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class AllCommentLoadMoreListener implements OnMoreListener {
  public AllCommentLoadMoreListener(AllCommentActivity activity) {
    this.activity = activity;
  }

  final AllCommentActivity activity;

  @Override
  public void loadMore() {
    AllCommentActivity.incrementPage(activity);
    AllCommentActivity.reloadComments(activity);
  }
}
