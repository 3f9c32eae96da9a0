/*
 * On any message, ends both the refresh and load-more indicators of the goods detail list and
 * disables pull-to-load-more; the message content is not read.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailTwoFragment;

public class GoodsDetailTwoLoadHandler extends Handler {
    final GoodsDetailTwoFragment fragment;

    public GoodsDetailTwoLoadHandler(GoodsDetailTwoFragment goodsDetailTwoFragment) {
        this.fragment = goodsDetailTwoFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        GoodsDetailTwoFragment.getListView(fragment).stopRefresh();
        GoodsDetailTwoFragment.getListView(fragment).stopLoadMore();
        GoodsDetailTwoFragment.getListView(fragment).setPullLoadEnable(false);
    }
}
