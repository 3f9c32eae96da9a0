/*
 * Applies a page of order items to the evaluating fragment; the refresh and load-more listeners
 * trigger it after setting the page counter. Page 0 replaces the list and ends the pull-refresh
 * state, while later pages append and end the load-more state. Load-more is switched off on an
 * empty page, on a failed response, and when the list ends up empty, which also shows the empty
 * view.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.fragment.EvaluatingFragment;

import java.util.List;

public class EvaluatingCallBack extends NetCallBack {
    final EvaluatingFragment fragment;

    public EvaluatingCallBack(EvaluatingFragment evaluatingFragment) {
        this.fragment = evaluatingFragment;
    }

    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        if (EvaluatingFragment.getOrderItems(fragment).size() == 0) {
            EvaluatingFragment.getListView(fragment).setCanLoadMore(false);
            EvaluatingFragment.refreshEmptyView(fragment, 1);
        }
    }
    @Override
    public void callBack(Response response) {
        // The list is cleared before success is checked, so a failed page-0 response leaves it
        // empty with load-more off.
        if (EvaluatingFragment.getPage(fragment) == 0) {
            EvaluatingFragment.getOrderItems(fragment).clear();
            EvaluatingFragment.getOrderAdapter(fragment).notifyDataSetChanged();
            EvaluatingFragment.getListView(fragment).refreshComplete();
        } else {
            EvaluatingFragment.getListView(fragment).loadMoreComplete();
        }
        if (response.isSuccess()) {
            List<OrderItemEntity> items = JSON.parseArray(response.getDatas(), OrderItemEntity.class);
            if (items != null && items.size() > 0) {
                // 数据添加到后面去
                EvaluatingFragment.getOrderItems(fragment).addAll(items);
                EvaluatingFragment.getOrderAdapter(fragment).notifyDataSetChanged();
            } else {
                EvaluatingFragment.getListView(fragment).setCanLoadMore(false);
            }
            // This check runs after appending, so it catches an empty first page, while a short
            // later page only stops load-more.
            if (EvaluatingFragment.getOrderItems(fragment).size() == 0) {
                EvaluatingFragment.getListView(fragment).setCanLoadMore(false);
                EvaluatingFragment.refreshEmptyView(fragment, 0);
            }
        } else {
            EvaluatingFragment.getListView(fragment).setCanLoadMore(false);
        }
    }
}
