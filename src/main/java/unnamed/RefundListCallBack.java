/*
 * Handles each response for ReFundActivity's paged refund list. It ends the refresh or load-more
 * state, replaces or extends the activity's refund list, and decides whether more pages may load.
 * A page index of 0 means a refresh; any other page means an append.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garnonor.ecommerce.mall.model.OrderRefundEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.ReFundActivity;

import java.util.List;

//退货/退款列表回调
public class RefundListCallBack extends NetCallBack {
    final ReFundActivity refundActivity;

    public RefundListCallBack(ReFundActivity activity) {
        super();
        this.refundActivity = activity;
    }

    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        // The no-network view appears only when no refunds are listed yet, so existing rows stay
        // visible.
        if (ReFundActivity.getRefunds(refundActivity).size() == 0) {
            ReFundActivity.showNoNetworkOf(refundActivity);
        }
    }

    @Override
    public void callBack(Response response) {
        // This runs before the success check, so a failed request also ends loading and the list's
        // pending state.
        ReFundActivity.hideLoadingOf(refundActivity);
        if (ReFundActivity.getPage(refundActivity) == 0) {
            ReFundActivity.getRefundListView(refundActivity).refreshComplete();
        } else {
            ReFundActivity.getRefundListView(refundActivity).loadMoreComplete();
        }
        if (response.isSuccess()) {
            List list = JSON.parseArray(response.getDatas(),OrderRefundEntity.class);
            // A null or empty batch turns off load-more and leaves the current rows untouched.
            if (list == null || list.size() <= 0) {
                ReFundActivity.getRefundListView(refundActivity).setCanLoadMore(false);
            } else {
                // A page-0 result replaces the old rows instead of being appended to them.
                if (ReFundActivity.getPage(refundActivity) == 0) {
                    ReFundActivity.getRefunds(refundActivity).clear();
                }
                // A batch of fewer than 10 is treated as the last page: 7 rows, for example, are
                // added and then load-more is turned off.
                if (list.size() < 10) {
                    ReFundActivity.getRefundListView(refundActivity).setCanLoadMore(false);
                }
                ReFundActivity.getRefunds(refundActivity).addAll(list);
                ReFundActivity.getRefundAdapter(refundActivity).notifyDataSetChanged();
            }
        }
        // This runs for every response, whether it succeeded or not.
        ReFundActivity.invokeShowEmptyIfNone(refundActivity);
    }
}
