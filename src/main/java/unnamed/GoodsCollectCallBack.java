/*
 * Applies a successful collect request. It marks the goods in the activity's goods detail as
 * collected, selects the collect checkbox, shows a toast, and posts GoodsEvent(1) on the default
 * EventBus for other subscribers. On failure, only the server message is shown and no state
 * changes.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.GoodsEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;

import de.greenrobot.event.EventBus;

public class GoodsCollectCallBack extends NetCallBack {
  public GoodsCollectCallBack(AllCommentActivity activity) {
    this.activity = activity;
  }

  final AllCommentActivity activity;

  @Override
public  void callBack (Response response) {
      if (response.isSuccess()) {
        AllCommentActivity.getGoodsDetail(activity).getGoods().setIs_collect(true);
        activity.findView(R.id.cb_collect).setSelected(true);
        ToastUtils.showShort(AllCommentActivity.getHostContext(activity), "\\(≧▽≦)/藏起来咯");
        EventBus.getDefault().post(new GoodsEvent(1));
      } else {
        ToastUtils.showShort(AllCommentActivity.getCurrentActivity(activity), response.getMessage());
      }
    }
  }
