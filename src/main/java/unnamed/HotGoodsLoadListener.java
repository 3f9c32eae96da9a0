/*
 * Paging for the hot-goods list: pull-to-refresh does nothing, and load-more moves to the next
 * page and then loads it.
 */
package unnamed;

import com.garbera.framework.widget.nestableview.InnerXListView.IXListViewListener;
import com.garnonor.ecommerce.mall.view.fragment.CosmeticsHotGoodsFragment;

public class HotGoodsLoadListener implements IXListViewListener {

    final CosmeticsHotGoodsFragment fragment;

    public HotGoodsLoadListener(CosmeticsHotGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        //无下拉刷新

    }

    @Override
    public void onLoadMore() {
        // The page must advance before loadHotGoods so the request asks for the new page, not the
        // one already shown.
        CosmeticsHotGoodsFragment.nextPage(fragment);
        CosmeticsHotGoodsFragment.loadHotGoods(fragment); 
    }
}
