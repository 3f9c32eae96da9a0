/*
 * Applies the response of a post-detail request to PostDetailActivity. It first clears the loading
 * and offline views and ends any pull-to-refresh in progress. It then fills the reply lists, the
 * related-goods tab and the post body, handling each data key only when it is present. When there
 * are no goods, the pager switches to its second page and locks its tabs. A request that fails
 * without network shows the offline view instead.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.model.ProductEntity;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

/**
 * <PRE>
 * 详情数据的加载结果回调
 * </PRE>
 */
public class DetailLoadCallBack extends NetCallBack {

    final PostDetailActivity activity;

    public DetailLoadCallBack(PostDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {
        PostDetailActivity.hideNoneNetWorkViewFor(activity);
        PostDetailActivity.hideGifLoadingFor(activity);
        // The refresh layout may be null, and refreshComplete is called only while a pull is in
        // progress, so a plain first load leaves the layout untouched.
        if (PostDetailActivity.getPtrLayout(activity) != null && PostDetailActivity.getPtrLayout(activity).isRefreshing()) {
            PostDetailActivity.getPtrLayout(activity).refreshComplete();
        }

        JSONObject data = response.getJsonObjectD();

        if (data.containsKey("reply")) {

            // Offset 0 marks the first page, and the same parsed list is handed to both the
            // related-goods fragment and the replies fragment.
            ArrayList<ReplyEntity> replys = (ArrayList<ReplyEntity>) JSON.parseArray(data.getString("reply"), ReplyEntity.class);
            PostDetailActivity.getRelatedGoodsFragment(activity).addReplys(replys, 0);
            PostDetailActivity.getReplysFragment(activity).addReplies(replys, 0L);
        }

        if (data.containsKey("products")) {

            ArrayList<ProductEntity> products = (ArrayList<ProductEntity>) JSON.parseArray(data.getString("products"), ProductEntity.class);
            PostDetailActivity.getRelatedGoodsFragment(activity).addGoods(products, 0);
            // A null or empty goods list moves the pager to page 1 and makes the pager, tab and
            // indicator unclickable. Otherwise page 0 is shown and all three accept input again.
            if (products == null || products.isEmpty()) {
                PostDetailActivity.getViewPager(activity).setCurrentItem(1);
                PostDetailActivity.getViewPager(activity).setTouchIntercept(false);
                PostDetailActivity.getViewPager(activity).setClickable(false);
                PostDetailActivity.getRelatedTab(activity).setClickable(false);
                PostDetailActivity.getTabIndicator(activity).setClickable(false);
            } else {
                PostDetailActivity.getViewPager(activity).setCurrentItem(0);
                PostDetailActivity.getRelatedTab(activity).setClickable(true);
                PostDetailActivity.getViewPager(activity).setClickable(true);
                PostDetailActivity.getViewPager(activity).setTouchIntercept(true);
                PostDetailActivity.getTabIndicator(activity).setClickable(true);
            }
            PostDetailActivity.getPagerAdapter(activity).notifyDataSetChanged();
        }

        // A missing "dt" object shows the empty view even when replies or goods were loaded above.
        if (data.containsKey("dt")) {
            PostDetailActivity.hideNothingViewFor(activity);
            DTEntity post = JSON.toJavaObject(data.getJSONObject("dt"), DTEntity.class);
            PostDetailActivity.bindPostFor(activity, post);
        } else {
            PostDetailActivity.showNothingViewFor(activity);
        }
    }

    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        PostDetailActivity.showNoneNetWorkViewFor(activity);
    }
}
