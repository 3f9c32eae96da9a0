/*
 * Handles each page of goods search results for SearchGoodsActivity. It ends the refresh or
 * load-more state, clears the goods on a successful page 0, and appends GoodsEntity rows parsed
 * from listdata. An empty page turns off load-more. After every response the grid is refreshed; if
 * no goods remain, the empty state shows, plus a toast and the keyboard when the device is online.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.SearchGoodsActivity;

import java.util.List;

public class SearchGoodsCallBack2 extends NetCallBack {
    final SearchGoodsActivity activity;

    public SearchGoodsCallBack2(SearchGoodsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        // The no-network view appears only when no goods are listed yet.
        if (SearchGoodsActivity.getGoods(activity).size() == 0) {
            SearchGoodsActivity.showNoNetworkOf(activity);
        }
    }

    @Override
    public void callBack(Response response) {
        // This runs before the success check, so failed requests also end the loading and the
        // grid's pending state.
        SearchGoodsActivity.hideLoadingOf(activity);
        if (SearchGoodsActivity.getPageIndex(activity) == 0) {
            SearchGoodsActivity.getResultGrid(activity).refreshComplete();
        } else {
            SearchGoodsActivity.getResultGrid(activity).loadMoreComplete();
        }
        if (response.isSuccess()) {
            SearchGoodsActivity.hideNoNetworkOf(activity);
            if (SearchGoodsActivity.getPageIndex(activity) == 0) {
                // Clearing happens only on a successful page-0 response, so a failed refresh keeps
                // the old results.
                SearchGoodsActivity.getGoods(activity).clear();
                SearchGoodsActivity.getGoodsAdapter(activity).notifyDataSetInvalidated();
            }
            // An empty result object adds nothing and leaves load-more as it was.
            if (!response.getJsonObjectD().isEmpty()) {
                if (!response.getJsonObjectD().getJSONArray("listdata").isEmpty()) {
                    // The rows are parsed from listdata inside the full result's "d" object.
                    List list = JSON.parseArray(response.getJsonResult().getJSONObject("d").getJSONArray("listdata").toString(),GoodsEntity.class);
                    if (list == null || list.size() <= 0) {
                        SearchGoodsActivity.getResultGrid(activity).setCanLoadMore(false);
                    } else {
                        SearchGoodsActivity.getGoods(activity).addAll(list);
                    }
                } else {
                    // An empty listdata array marks the end of results.
                    SearchGoodsActivity.getResultGrid(activity).setCanLoadMore(false);
                }
            }
        }
        // This runs for every response, successful or not.
        SearchGoodsActivity.getGoodsAdapter(activity).notifyDataSetChanged();
        if (SearchGoodsActivity.getGoods(activity).size() == 0) {
            // The toast and keyboard appear only while online; the empty view appears either way.
            if (NetWorkStatusUtil.getNetworkConnectionStatus(SearchGoodsActivity.getHostContext(activity))) {
                ToastUtils.showShort(SearchGoodsActivity.getHostContext(activity), "\u6682\u65F6\u8FD8\u6CA1\u6709\u8FD9\u4E2A\u5546\u54C1\u5462\u2565\uFE4F\u2565");
                SearchGoodsActivity.showSoftInputOf(activity);
            }
            SearchGoodsActivity.getResultGrid(activity).showEmpty();
        }
    }
}
