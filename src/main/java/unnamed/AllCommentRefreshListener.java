/*
 * Restarts comment loading from page 0. When the reply arrives, AllCommentCallBack then clears the
 * list and ends the refresh animation.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class AllCommentRefreshListener implements OnRefreshListener {
  public AllCommentRefreshListener(AllCommentActivity activity) {
    this.activity = activity;
  }

  final AllCommentActivity activity;

  @Override
  public void onRefresh() {
    AllCommentActivity.setPage(activity,  0);
    AllCommentActivity.reloadComments(activity);
  }
}
