/*
 * On any message, ends both the refresh and load-more indicators of the goods detail list but
 * leaves load-more enabled, unlike GoodsDetailTwoLoadHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailTwoFragment;

public class GoodsDetailTwoRefreshHandler extends Handler {
    final GoodsDetailTwoFragment fragment;

    public GoodsDetailTwoRefreshHandler(GoodsDetailTwoFragment goodsDetailTwoFragment) {
       this.fragment = goodsDetailTwoFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        GoodsDetailTwoFragment.getListView(fragment).stopRefresh();
        GoodsDetailTwoFragment.getListView(fragment).stopLoadMore();
    }
}
