/*
 * Handles the server reply to a collect request on the goods detail screen. On success it marks
 * the loaded goods as collected, selects the collect button and shows a toast, then posts a
 * CollectEvent that carries the goods on EventBus. On failure it shows the server message.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.CollectEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

import de.greenrobot.event.EventBus;

public class CollectSuccessCallBack extends NetCallBack {
    final GoodsDetailActivity activity;

    public CollectSuccessCallBack(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            // The goods detail must already be loaded, because it is used here without a null
            // check.
            GoodsDetailActivity.getGoodsDetail(activity).getGoods().setIs_collect(true);
            activity.findView(R.id.mTvCollectCount).setSelected(true);
            ToastUtils.showShort(GoodsDetailActivity.getCollectToastContext(activity), "\\(≧▽≦)/藏起来咯");
            // The second argument is 1 here and 0 in UncollectSuccessCallBack.
            CollectEvent event = new CollectEvent<>(3, 1);
            event.setData(GoodsDetailActivity.getGoodsDetail(activity).getGoods());
            EventBus.getDefault().post(event);
        } else {
            ToastUtils.showShort(GoodsDetailActivity.getCollectErrorContext(activity), response.getMessage());
        }
    }
}
