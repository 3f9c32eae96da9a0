/*
 * Shows a paged list of refund orders. initComponents registers pull-to-refresh and load-more
 * listeners, shows the loading animation and sends the first request. initData wraps the refunds
 * list in a RefundOrderAdapter and attaches it to the list view. The listener, adapter and
 * callback classes are separate classes that hold this activity and reach its state only through
 * the static accessors at the end. So the page counter, the list and the adapter are shared
 * between this activity and them.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import com.garnonor.ecommerce.R;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.model.OrderRefundEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AbsListView.MqListView;

import java.util.ArrayList;

import unnamed.RefundListCallBack;
import unnamed.RefundOrderAdapter;
import unnamed.ReFundLoadMoreListener;
import unnamed.ReFundRefreshListener;

/**
 * 退款管理
 */
public class ReFundActivity extends BaseActivity {

    private MqListView refundListView;

    private MyBaseAdapter<OrderRefundEntity> refundAdapter;

    /**
     * The same list object goes to the adapter in initData and out through getRefunds, so changes
     * made through getRefunds are what the adapter displays.
     */
    private ArrayList<OrderRefundEntity> refunds = new ArrayList<>();

    /**
     * Page sent with each request. It starts at 0 as the int default and changes only through
     * setPage and nextPage.
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initComponents() {
        mTitleBar.setTitle("退款管理");
        refundListView = (MqListView) findView(R.id.refundListView);

        refundListView.setOnRefreshListener(new ReFundRefreshListener(ReFundActivity.this));
        refundListView.setOnMoreListener(new ReFundLoadMoreListener(ReFundActivity.this));
        // The loading animation is shown before the first request is sent from requestRefunds.
        showGifLoading();
        requestRefunds();
    }

    @Override
    protected void initData() {
        refundAdapter = new RefundOrderAdapter(ReFundActivity.this, mActivity, refunds,
                R.layout.adapter_refund);
        refundListView.setAdapter(refundAdapter);
    }

    /**
     * Sends the current page value; the response is handled by RefundListCallBack, which holds a
     * reference to this activity.
     */
    private void requestRefunds() {
        CosmeticsNet.getInstance().getRefundLists(new RefundListCallBack(ReFundActivity.this),
                page);
    }

    /**
     * Only an empty list triggers the empty view; a non-empty list leaves the view as it is.
     */
    private void showEmptyIfNone() {
        if (refunds.size() == 0)
            refundListView.showEmpty();
    }

    /**
     * Static accessors let the listener and callback classes reach this activity's private fields
     * and methods and its inherited contexts and loading views.
     */
    public static Context getActivityContext(ReFundActivity a) { return a.mActivity; }
    public static Context getHostContext(ReFundActivity a) { return a.mContext; }
    public static ArrayList<OrderRefundEntity> getRefunds(ReFundActivity a) { return a.refunds; }
    public static void showNoNetworkOf(ReFundActivity a) { a.showNoneNetWorkView(); }
    public static void hideLoadingOf(ReFundActivity a) { a.hideGifLoading(); }
    public static int getPage(ReFundActivity a) { return a.page; }
    public static MyBaseAdapter<OrderRefundEntity> getRefundAdapter(ReFundActivity a) { return a.refundAdapter; }
    public static void invokeShowEmptyIfNone(ReFundActivity a) { a.showEmptyIfNone(); }
    public static MqListView getRefundListView(ReFundActivity a) { return a.refundListView; }
    public static void invokeRequestRefunds(ReFundActivity a) { a.requestRefunds(); }
    public static void setPage(ReFundActivity a, int page) { a.page = page; }
    public static void nextPage(ReFundActivity a) { a.page++; }
}
