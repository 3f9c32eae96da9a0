/*
 * Fetches the next page of hot goods when the list asks for more.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class HotGoodsLoadMoreListener implements OnMoreListener {
    final HotGoodsActivity activity;

    public HotGoodsLoadMoreListener(HotGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // The page counter is moved on before loading, so HotGoodsDataCallBack sees a page other
        // than 0 and keeps the goods already listed.
        HotGoodsActivity.nextPage(activity);
        HotGoodsActivity.loadData(activity);
    }
}
