/*
 * Connects the pull-to-refresh layout to the goods detail screen. A pull reloads the detail and
 * then marks the refresh complete. A pull is allowed only when the library's default check finds
 * the content can be pulled down.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class GoodsDetailRefreshHandler extends PtrDefaultHandler {
  public GoodsDetailRefreshHandler(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  final GoodsDetailActivity activity;

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    GoodsDetailActivity.reloadGoodsDetail(activity);
    GoodsDetailActivity.getRefreshLayout(activity).refreshComplete();
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }
}
