/*
 * Handles the reply to the goods detail request. On success it parses the data into a
 * GoodsDetailEntity, stores it on the activity, hands the same object to the info and description
 * pages and sets the collect button from its flag. On failure it swaps in an error view and resets
 * the title bar.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.GoodsDetailEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

public class GoodsDetailLoadCallBack extends NetCallBack {
    final GoodsDetailActivity activity;

    public GoodsDetailLoadCallBack(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {
        // Runs before the success check, so the activity hears about the reply whatever its
        // outcome.
        GoodsDetailActivity.onDetailResponse(activity);
        if (response.isSuccess()) {

            GoodsDetailActivity.setGoodsDetail(activity, JSON.parseObject(response.getDatas(), GoodsDetailEntity.class));// 获取商品详细信息
            // Guards against a null parse result, in which case the pages are left as they were.
            if (GoodsDetailActivity.getGoodsDetail(activity) != null) {
                GoodsDetailActivity.getGoodsInfoPage(activity).setGoodsDetailEntity(GoodsDetailActivity.getGoodsDetail(activity));
                GoodsDetailActivity.getGoodsDescPage(activity).setGoodsDetailEntity(GoodsDetailActivity.getGoodsDetail(activity));
                // The collect and uncollect callbacks later flip this same selected state.
                activity.findView(R.id.mTvCollectCount).setSelected(GoodsDetailActivity.getGoodsDetail(activity).getGoods()
                        .is_collect());
            }
        } else {// 暂时无法获得商品详情
            GoodsDetailActivity.showErrorView(activity);
            GoodsDetailActivity.hideGoodsContent(activity);
            // Hides the right-hand title action, then returns the scrolling title bar to its
            // normal look and clears the title, so nothing about the goods stays on screen.
            GoodsDetailActivity.getTitleBar(activity).hideRight();
            GoodsDetailActivity.getScrollTitleBar(activity).returnToNomalTitlebar();
            GoodsDetailActivity.getTitleView(activity).setTitle("");
        }
    }
}
