/*
 * Handles the user search response. It hides the loading indicator, then either replaces the
 * result list with the parsed users and refreshes the adapter, or shows a toast when nothing was
 * found or the request failed.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.SearchUserActivity;

import java.util.List;

public class SearchUserSearchCallBack extends NetCallBack {

  final SearchUserActivity activity;

  public SearchUserSearchCallBack(SearchUserActivity activity) {
    this.activity = activity;
  }

  @Override public void callBack(Response response) {
    activity.hideLoadingIndicator();

    if (response.isSuccess()) {
      // An empty result leaves the previous list untouched and only shows a string-resource toast.
      if (!response.getJsonArrayD().isEmpty()) {
        activity.userList.clear();
        List<UserEntity> userList =
            JSON.parseArray(response.getJsonArrayD().toString(), UserEntity.class);
        if (userList != null && userList.size() > 0) {
          activity.userList.addAll(userList);
          activity.userAdapter.notifyDataSetChanged();
        }
      } else {
        ToastUtils.showToast(activity, activity.getString(2131165565));
      }

      // Runs for every successful response, empty or not, so the empty view follows the current
      // list.
      activity.updateEmptyView();
    } else {
      ToastUtils.showShort(activity, response.getMessage());
    }
  }
}
