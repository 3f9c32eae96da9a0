/*
 * Handles each page of the hot-goods list reply, for both pull-to-refresh (page 0) and load-more
 * (any other page). It stops the matching list indicator, and on page 0 it also replaces the
 * banner and clears the list. It then passes the parsed ActivityGoodsEntity to the show method for
 * the activity's goods type. With no network it shows a toast, and it shows the no-network view
 * only while the list is empty.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.mall.model.ActivityGoodsEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity;

public class HotGoodsDataCallBack extends NetCallBack {

    final HotGoodsActivity activity;

    public HotGoodsDataCallBack(HotGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        ToastUtils.showToast( HotGoodsActivity.getToastContext(activity), HotGoodsActivity.getMessageContext(activity).getString( 2131165556 ) );
        // When some goods are already listed they stay on screen, and only the toast reports the
        // lost connection.
        if (HotGoodsActivity.getGoodsList(activity).size() == 0)
            HotGoodsActivity.showNoNetworkView(activity);
    }

    @Override
    public void callBack(Response response) {
        // The indicator is stopped before the success check, so a failed reply does not leave the
        // list spinning.
        if (HotGoodsActivity.getPage(activity) == 0) {
            HotGoodsActivity.getListView(activity).refreshComplete();
            HotGoodsActivity.onRefreshDone(activity);
        } else
            HotGoodsActivity.getListView(activity).loadMoreComplete();
        if (response.isSuccess()) {
            if (!response.getJsonObjectD().isEmpty()) {
                final ActivityGoodsEntity activityGoodsEntity = JSON.parseObject(response.getDatas(), ActivityGoodsEntity.class);
                if(null != activityGoodsEntity){
                    // Example: after a refresh sets page 0, the banner is replaced and the old
                    // goods are cleared. On a later page both are kept, so the new goods can be
                    // added to the existing list.
                    if (HotGoodsActivity.getPage(activity) == 0) {
                        HotGoodsActivity.setBannerPicture(activity, activityGoodsEntity.getPicture());
                        BaseAdapterHelper.displayImageUrlViewSize(HotGoodsActivity.getBannerView(activity), HotGoodsActivity.getBannerPicture(activity));
                        HotGoodsActivity.getGoodsList(activity).clear();
                    }
                    // Only types 2, 4, 5 and 106 are handled. For any other type nothing is shown,
                    // although a page 0 reply has already cleared the list.
                    if (HotGoodsActivity.getGoodsType(activity) == 2) {
                        HotGoodsActivity.showTypeTwoGoods(activity, activityGoodsEntity);
                    } else if (HotGoodsActivity.getGoodsType(activity) == 4) {
                        HotGoodsActivity.showTypeFourGoods(activity, activityGoodsEntity);
                    } else if (HotGoodsActivity.getGoodsType(activity) == 5) {
                        HotGoodsActivity.showTypeFiveGoods(activity, activityGoodsEntity);
                    } else if (HotGoodsActivity.getGoodsType(activity) == 106) {
                        HotGoodsActivity.showType106Goods(activity, activityGoodsEntity);
                    }
                }
            }
        }
        // Runs after every reply, whether it succeeded, failed or was empty.
        HotGoodsActivity.onLoadFinished(activity);
    }

}
