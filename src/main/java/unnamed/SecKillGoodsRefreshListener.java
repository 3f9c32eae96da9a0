/*
 * On pull-to-refresh, resets SecKillGoodsActivity's page index to 0 before loading goods. Unlike
 * the search refresh, it does not change load-more here.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.SecKillGoodsActivity;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class SecKillGoodsRefreshListener implements OnRefreshListener {
    final SecKillGoodsActivity activity;
    public SecKillGoodsRefreshListener(SecKillGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SecKillGoodsActivity.setPageIndex(activity,0);
        SecKillGoodsActivity.invokeLoadGoods(activity);
    }
}
