/*
 * On load-more, advances SecKillGoodsActivity's page index and then loads goods, so the load uses
 * the new page.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.SecKillGoodsActivity;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class SecKillGoodsLoadMoreListener implements OnMoreListener {
    final SecKillGoodsActivity activity;

    public SecKillGoodsLoadMoreListener(SecKillGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        SecKillGoodsActivity.nextPage(activity);
        SecKillGoodsActivity.invokeLoadGoods(activity);
    }
}
