/*
 * Handles the server reply to an uncollect request on the goods detail screen. On success it
 * clears the goods' collected flag, deselects the collect button and shows a toast from a string
 * resource, then posts a CollectEvent with the goods on EventBus. On failure it shows the server
 * message.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.CollectEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

import de.greenrobot.event.EventBus;

public class UncollectSuccessCallBack extends NetCallBack {
    final GoodsDetailActivity activity;

    public UncollectSuccessCallBack(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            // The goods detail must already be loaded, because it is used here without a null
            // check.
            GoodsDetailActivity.getGoodsDetail(activity).getGoods().setIs_collect(false);
            activity.findView(R.id.mTvCollectCount).setSelected(false);
            ToastUtils.showShort(GoodsDetailActivity.getUncollectToastContext(activity), GoodsDetailActivity.getUncollectStringContext(activity).getString(
                    2131165555));
            // The second argument is 0 here and 1 in CollectSuccessCallBack. The first argument,
            // 3, is the same in both.
            CollectEvent event = new CollectEvent<>(3, 0);
            event.setData(GoodsDetailActivity.getGoodsDetail(activity).getGoods());
            EventBus.getDefault().post(event);
        } else {
            ToastUtils.showShort(GoodsDetailActivity.getUncollectErrorContext(activity), response.getMessage());
        }
    }
}
