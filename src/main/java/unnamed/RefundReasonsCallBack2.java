/*
 * Handles the reply to a refund reasons request. On success it closes the goods dialog, parses the
 * reasons, and opens a RefundReasonsSelectDialog whose choice goes to RefundReasonsSelectListener.
 * An empty or missing list shows a toast instead. On failure the goods dialog stays open and the
 * server's message is shown.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.model.ReasonEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;
import com.garnonor.framework.widget.RefundReasonsSelectDialog;

import java.util.List;

/**
 * 退款原因。
 */
public class RefundReasonsCallBack2 extends NetCallBack {

    final OrderFragment fragment;
    /**
     * The order being refunded; it travels on to the reasons listener through this callback.
     */
    final OrderEntity entity;

    public RefundReasonsCallBack2(OrderFragment fragment, OrderEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            // The goods dialog is closed before parsing, so it closes even when no reasons come
            // back.
            OrderFragment.getRefundGoodsDialog(fragment).dismiss();
            List<ReasonEntity> list = JSON.parseArray(response.getDatas(), ReasonEntity.class);
            if (list != null && list.size() > 0) {
                RefundReasonsSelectDialog mRefundReasonsSelectDialog = new RefundReasonsSelectDialog(OrderFragment.getActivityForCancel(fragment), list, "选择退款的理由");
                // The listener gets this callback, to reach the fragment, and the dialog, which
                // ApplyRefundCallBack2 dismisses after a successful application.
                mRefundReasonsSelectDialog.setmListener(new RefundReasonsSelectListener(this, mRefundReasonsSelectDialog));
                mRefundReasonsSelectDialog.show();
            } else {
                ToastUtils.showShort(OrderFragment.getActivityForTitle(fragment), "暂无退款理由");
            }
        } else {
            ToastUtils.showShort(OrderFragment.getActivityForSelect(fragment), response.getMessage());
        }
    }
}
