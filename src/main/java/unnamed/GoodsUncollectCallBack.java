/*
 * Applies a successful uncollect request, mirroring GoodsCollectCallBack. It clears the goods'
 * collected flag, deselects the collect checkbox, shows the cancel-collect toast from resources,
 * and posts GoodsEvent(2) on the default EventBus. A failed reply only shows the server's message
 * and leaves the flag and checkbox unchanged.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.GoodsEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;

import de.greenrobot.event.EventBus;

public class GoodsUncollectCallBack extends NetCallBack {
  public GoodsUncollectCallBack(AllCommentActivity activity) {
    this.activity = activity;
  }

  final AllCommentActivity activity;

  @Override
public  void callBack (Response response) {
      if (response.isSuccess()) {
        AllCommentActivity.getGoodsDetail(activity).getGoods().setIs_collect(false);
        activity.findView(R.id.cb_collect).setSelected(false);
        ToastUtils.showShort(AllCommentActivity.getAppContext(activity),
            AllCommentActivity.getWindowContext(activity).getString(R.string.goods_detail_toast_cancel_collect));
        EventBus.getDefault().post(new GoodsEvent(2));
      } else {
        ToastUtils.showShort(AllCommentActivity.getThisActivity(activity), response.getMessage());
      }
    }
}
