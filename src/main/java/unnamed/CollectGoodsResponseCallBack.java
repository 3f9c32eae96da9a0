/*
 * Handles the reply to a collected-goods page request and merges the results into the fragment's
 * shared goods list. Page 0 means a refresh, so the list is replaced; any other page appends. The
 * list view's pull state is closed on every reply, and an empty or failed page switches off
 * further loading. A request that fails with no network shows the empty state with flag 1 instead.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garnonor.ecommerce.mall.model.Goods;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.fragment.CollectCosmeticsFragment;

import java.util.List;

public class CollectGoodsResponseCallBack extends NetCallBack {

    final CollectCosmeticsFragment fragment;

    public CollectGoodsResponseCallBack(CollectCosmeticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleErrorWithoutNet() {
        CollectCosmeticsFragment.showEmptyStateFor(fragment, 1);
    }

    @Override
    public void callBack(Response response) {
        // Hidden before any branch, so loading ends on success and failure alike.
        CollectCosmeticsFragment.hideLoadingView(fragment, CollectCosmeticsFragment.getListView(fragment));
        if (response.isSuccess()) {
            // Clearing happens only on page 0 and before adding, so a refresh replaces the old
            // rows instead of stacking on them.
            if (CollectCosmeticsFragment.getPage(fragment) == 0) {
                CollectCosmeticsFragment.getGoodsList(fragment).clear();
                CollectCosmeticsFragment.getListView(fragment).refreshComplete();
            } else {
                CollectCosmeticsFragment.getListView(fragment).loadMoreComplete();
            }

            List<Goods> goods = JSON.parseArray(response.getDatas(), Goods.class);
            if (goods != null && goods.size() > 0) {
                CollectCosmeticsFragment.getGoodsList(fragment).addAll(goods);
                CollectCosmeticsFragment.getGoodsAdapter(fragment).notifyDataSetChanged();
            } else {
                // 没有数据
                CollectCosmeticsFragment.getListView(fragment).setCanLoadMore(false);
            }

            // Flag 0 is sent after every successful reply, even when no goods came back.
            CollectCosmeticsFragment.showEmptyStateFor(fragment, 0);
        } else {
            if (CollectCosmeticsFragment.getPage(fragment) == 0) {
                CollectCosmeticsFragment.getListView(fragment).refreshComplete();
            } else {
                CollectCosmeticsFragment.getListView(fragment).loadMoreComplete();
            }
            // Any failed reply stops load-more until a refresh turns it back on.
            CollectCosmeticsFragment.getListView(fragment).setCanLoadMore(false);
        }
    }
}
