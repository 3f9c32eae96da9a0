/*
 * Search button handler. It stores the trimmed search-bar text as the activity's keyword, then
 * starts a search, or shows a toast if the text is empty.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.me.view.activity.SearchUserActivity;

public class SearchUserSearchClickListener implements View.OnClickListener {

  final SearchUserActivity activity;

  public SearchUserSearchClickListener(SearchUserActivity activity) {
    this.activity = activity;
  }


  @Override public void onClick(View v) {
    // Saved before the check so the adapter highlights this same keyword when results arrive.
    activity.keyword = activity.searchBar.getEditText().getText().toString().trim();
    if (StringUtils.isEmpty(activity.keyword)) {
      ToastUtils.showShort(activity, "搜索内容不能为空哦~");
    } else {
      activity.runSearch();
    }
  }
}
