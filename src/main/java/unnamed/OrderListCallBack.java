/*
 * Handles the reply to an order list page request. It first ends whichever loading indicator is
 * running, then parses the reply into OrderEntity objects and replaces or extends the fragment's
 * order list. A page of 0 is treated as a refresh and any other page as load-more. The empty-state
 * mode is set to 0 after any successful reply and to 1 after a failure.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

import java.util.List;

/**
 * 请求订单列表回调
 */
@SuppressWarnings("unchecked")
public class OrderListCallBack extends NetCallBack {

    public OrderListCallBack(OrderFragment fragment) {
        this.fragment = fragment;
    }

    final OrderFragment fragment;

    @Override
    public void callBack(Response response) {
        // The indicators are stopped before the response is examined, so the list leaves its
        // loading state on success and failure alike.
        if (OrderFragment.getPage(fragment) == 0) {
            OrderFragment.hideGifLoadingFor(fragment, OrderFragment.getListView(fragment));
            OrderFragment.getListView(fragment).refreshComplete();
        } else {
            OrderFragment.getListView(fragment).loadMoreComplete();
        }
        if (response.isSuccess()) {
            List<OrderEntity> list = JSON.parseArray(response.getDatas(), OrderEntity.class);
            // An empty or missing page stops further load-more; on a refresh it also clears the orders shown.
            if (list == null || list.size() <= 0) {
                OrderFragment.getListView(fragment).setCanLoadMore(false);
                if (OrderFragment.getPage(fragment) == 0) {
                    OrderFragment.getOrders(fragment).clear();
                    OrderFragment.getAdapter(fragment).notifyDataSetChanged();
                }
            } else {
                // On a refresh the list is cleared first, so page 0 replaces the shown orders
                // while later pages append: ten orders on page 0 plus ten on page 1 leave twenty.
                if (OrderFragment.getPage(fragment) == 0) {
                    OrderFragment.getOrders(fragment).clear();
                }
                OrderFragment.getOrders(fragment).addAll(list);
                OrderFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // Mode 0 is set on every success, including an empty result.
            OrderFragment.showEmptyStateFor(fragment, 0);
        } else {
            // A failed request also disables load-more, so scrolling does not trigger further
            // failing requests.
            OrderFragment.getListView(fragment).setCanLoadMore(false);
            OrderFragment.showEmptyStateFor(fragment, 1);
        }
    }
}
