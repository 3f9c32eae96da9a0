/*
 * Handles the reply for one batch of category goods. Offset 0 means a refresh: the goods list is
 * cleared and the refresh animation ends. Any other offset ends the load-more animation. On
 * success, the "listdata" array in the response's d object is parsed into GoodsEntity items and
 * appended; an empty batch or an empty d disables load-more.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.CategoryActivity;

import java.util.List;

public class CategoryCallBack extends NetCallBack {
  public CategoryCallBack(CategoryActivity activity) {
    this.activity = activity;
  }

  final CategoryActivity activity;

  @Override
  public void callBack(Response response) {
    // The list is cleared before the result is checked. A failed refresh therefore leaves the list
    // empty, and the failure branch below then shows the no-network view.
    if (CategoryActivity.getOffset(activity) == 0) {
      CategoryActivity.getGoodsList(activity).clear();
      CategoryActivity.getGridView(activity).refreshComplete();
      CategoryActivity.hideGifLoadingView(activity);
    } else {
      CategoryActivity.getGridView(activity).loadMoreComplete();
    }

    if (response.isSuccess()) {
      JSONObject data = response.getJsonObjectD();
      if (!data.isEmpty()) {
        List<GoodsEntity> list = JSON.parseArray(
            data.getJSONArray("listdata").toString(), GoodsEntity.class);

        // 是否加载更多
        if (list != null && list.size() > 0) {
          CategoryActivity.getGoodsList(activity).addAll(list);
          CategoryActivity.getAdapter(activity).notifyDataSetChanged();
        } else {
          CategoryActivity.getGridView(activity).setCanLoadMore(false);
        }

      } else {
        // 没有更多
        CategoryActivity.getGridView(activity).setCanLoadMore(false);
      }
      CategoryActivity.getGridView(activity).showEmpty();
    } else {
      if (CategoryActivity.getGoodsList(activity).size() == 0) {
        CategoryActivity.showNoNetworkView(activity);
      }
    }
  }
}
