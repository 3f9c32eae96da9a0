/*
 * Shows a paged list of orders, filtered by a status value taken from the fragment arguments, and
 * keeps that list current as order events arrive. initComponents must run before initData, because
 * initData uses the list view that initComponents finds. initData reads the status, requests the
 * current page through CosmeticsNet, binds an OrderAdapter over the orders list and registers on
 * EventBus; onDestroy unregisters. Refresh and load-more listeners, network callbacks and the row
 * click classes get this fragment passed in and reach its private state through the static
 * accessors. onEventMainThread edits the orders list in place for each event type, then posts a
 * task on the fragment's handler.
 */
package com.garnonor.ecommerce.mall.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.basecode.ui.NothingView;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.OrderEvent;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.activity.LogisticsActivity;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.ecommerce.pay.PayManager;
import com.garnonor.framework.widget.AbsListView.MqListView;
import com.garnonor.framework.widget.RefundGoodsSelectDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.OrderRefreshListener;
import unnamed.OrderNotifyRunnable;
import unnamed.OrderNotifyResetRunnable;
import unnamed.OrderNotifyDataRunnable;
import unnamed.OrderListRefreshTask;
import unnamed.OrderListUpdateTask;
import unnamed.OrderListSyncTask;
import unnamed.AdapterNotifyTask;
import unnamed.OrderListResetTask;
import unnamed.OrderListLoadMoreListener;
import unnamed.OrderAdapter;
import unnamed.OrderListCallBack;
import unnamed.DeleteOrderCallBack2;
import unnamed.RefundReasonsCallBack2;
import unnamed.AdapterNotifyRefreshTask;
import unnamed.OrderListReloadTask;
import unnamed.OrderListRebindTask;
import unnamed.PayResultCallBack2;
import unnamed.CancelOrderClick;
import unnamed.ConfirmReceiveClick;
import unnamed.RemindOrderCallBack;
import unnamed.RemindOrderClick;

public class OrderFragment extends BaseFragment{

    /**
     * Assigned in initComponents; initData, showEmptyState and getListView all assume it is
     * already set.
     */
    private MqListView listView;
    /**
     * Created in initData as an OrderAdapter over the orders list and the fragment itself;
     * getAdapter hands it to outside classes.
     */
    private MyBaseAdapter<OrderEntity> adapter;

    /**
     * Filter sent with every list request and the switch key in onEventMainThread, which has
     * branches for 0, 5, 10 and 15. It stays 0 until initData reads the arguments.
     */
    private int status = 0;
    /**
     * Page index sent with every list request. It starts at 0 and changes only through setPage and
     * nextPage.
     */
    private int page;
    /**
     * The rows the adapter was built with. Events, and outside classes through getOrders, change
     * this same list object in place rather than replacing it.
     */
    private ArrayList<OrderEntity> orders = new ArrayList<>();
    /**
     * Only written and read through setPendingOrderId and getPendingOrderId; nothing in this class
     * uses it directly.
     */
    private String pendingOrderId = "";
    /**
     * Set and read only through setOrderItems and getOrderItems, which take and return a raw
     * ArrayList.
     */
    private ArrayList<OrderItemEntity> orderItems;
    private RefundGoodsSelectDialog refundGoodsDialog;
    /**
     * Package-private so the nested click classes can assign it; each confirmation dialog they
     * build replaces the one held here.
     */
    BottomSelectDialog bottomDialog;

    /**
     * Every event branch queues its follow-up task here instead of running it inline, so the task
     * runs on a later pass of the handler's looper.
     */
    private Handler handler = new Handler();

    // Accessors used by the listener and callback classes outside this class
    public static Activity getActivityForCancel(OrderFragment fragment) {
        // Each getActivityFor accessor returns the same mActivity, and each getContextFor accessor
        // returns the same mContext; only the names differ.
        return fragment.mActivity;
    }

    public static BottomSelectDialog getBottomDialog(OrderFragment fragment) {
        return fragment.bottomDialog;
    }

    public static Activity getActivityForClick(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForDelete(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForDialog(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForEmpty(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForHost(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Context getContextForBadge(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForColor(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static void stopLoadingForList(OrderFragment fragment) {
        // stopLoadingForList, stopLoadingForPay and stopLoadingForRetry all call the same
        // hideLoading.
        fragment.hideLoading();
    }

    public static Context getContextForCount(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Activity getActivityForItems(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForList(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Context getContextForHeight(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static void stopLoadingForPay(OrderFragment fragment) {
        fragment.hideLoading();
    }

    public static Context getContextForIcon(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static int setPage(OrderFragment fragment, int page) {
        // Returns its argument rather than the old page, so a caller can assign and use the value
        // in one expression.
        fragment.page = page;
        return page;
    }

    public static MqListView getListView(OrderFragment fragment) {
        return fragment.listView;
    }

    public static RefundGoodsSelectDialog setRefundGoodsDialog(OrderFragment fragment, RefundGoodsSelectDialog refundGoodsDialog) {
        // Same store-and-return-argument pattern as setPage.
        fragment.refundGoodsDialog = refundGoodsDialog;
        return refundGoodsDialog;
    }

    public static String setPendingOrderId(OrderFragment fragment, String pendingOrderId) {
        fragment.pendingOrderId = pendingOrderId;
        return pendingOrderId;
    }

    public static ArrayList setOrderItems(OrderFragment fragment, ArrayList orderItems) {
        fragment.orderItems = orderItems;
        return orderItems;
    }

    public static void hideGifLoadingFor(OrderFragment fragment, View view) {
        fragment.hideGifLoading(view);
    }

    public static void loadReasonsFor(OrderFragment fragment, OrderEntity entity) {
        fragment.loadReasons(entity);
    }

    public static void stopLoadingForRetry(OrderFragment fragment) {
        fragment.hideLoading();
    }

    public static Activity getActivityForLoad(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForOpen(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Context getContextForImage(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static ArrayList getOrderItems(OrderFragment fragment) {
        return fragment.orderItems;
    }

    public static Activity getActivityForPay(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Context getContextForIntent(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForLabel(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForLayout(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static String getPendingOrderId(OrderFragment fragment) {
        return fragment.pendingOrderId;
    }

    public static Activity getActivityForReason(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForRefresh(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static void loadOrdersFor(OrderFragment fragment) {
        fragment.loadOrders();
    }

    public static void showEmptyStateFor(OrderFragment fragment, int status) {
        fragment.showEmptyState(status);
    }

    public static void deleteOrderFor(OrderFragment fragment, OrderEntity entity) {
        fragment.deleteOrder(entity);
    }

    public static int nextPage(OrderFragment fragment) {
        // Post-increment, so it returns the page before the step: with page at 2 it returns 2 and
        // leaves page at 3.
        return fragment.page++;
    }

    /**
     * Package-private, unlike the other accessors. OrderOpe2Click calls it to start payment.
     */
    static void payFor(OrderFragment fragment, OrderEntity entity) {
        fragment.pay(entity);
    }

    public static Activity getActivityForRefund(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Context getContextForMessage(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForPadding(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForPrice(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForResource(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForRoute(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForSize(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForSpan(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Activity getActivityForSelect(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForShip(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Context getContextForString(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static RefundGoodsSelectDialog getRefundGoodsDialog(OrderFragment fragment) {
        return fragment.refundGoodsDialog;
    }

    public static Activity getActivityForStatus(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForTitle(OrderFragment fragment) {
        return fragment.mActivity;
    }

    public static Context getContextForStyle(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForSuccess(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForText(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForTime(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForTitle(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static Context getContextForWidth(OrderFragment fragment) {
        return fragment.mContext;
    }

    public static int getPage(OrderFragment fragment) {
        return fragment.page;
    }

    public static ArrayList getOrders(OrderFragment fragment) {
        // Returns the live list rather than a copy, so removals made through it change what the
        // adapter shows.
        return fragment.orders;
    }

    public static MyBaseAdapter getAdapter(OrderFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_order;
    }

    @Override
    public void initComponents(View view) {
        // findView needs the layout from getLayoutId to be inflated already; the cast fails if
        // R.id.listview is not an MqListView.
        listView = (MqListView)findView(R.id.listview);
        // Both listeners get the fragment itself, which lets them reach page, orders and
        // loadOrders through the static accessors.
        listView.setOnRefreshListener(new OrderRefreshListener(this));
        listView.setOnMoreListener(new OrderListLoadMoreListener(this));
    }

    private void showEmptyState(int status) {
        // Only an empty orders list shows the empty view; any row hides it again, so callers can
        // run this after every change.
        if (orders.size()== 0){
            listView.showEmpty();
            NothingView nullView = listView.getEmptyView();
            // Status 0 uses its own message and image, with a 10dp left margin converted to pixels
            // for the current device; every other status shares one message and image.
            if (status == 0){
                nullView.setMessage(mContext.getString(R.string.no_order_list));
                nullView.setImage(R.drawable.noorders);
                nullView.imageMarginLeft(DeviceUtils.dip2px(mContext, 10));
            }else{
                nullView.setMessage(mContext.getString(R.string.no_order));
                nullView.setImage(R.drawable.nodata);
            }
            // The to-do control on the empty view is hidden in both cases.
            nullView.setToDoVisible(View.GONE);
        }else{
            listView.hideEmpty();
        }
    }

    @Override
    public void initData() {
        // getInt falls back to 0 when the key is absent, which selects the status-0 branches
        // everywhere below.
        status = getArguments().getInt("status",0);
        // The loading indicator is shown over the list here, before the request goes out;
        // hideGifLoadingFor lets outside classes remove it.
        showGifLoading(listView);
        loadOrders();
        // The adapter receives the same orders list the request and the events work on, plus this
        // fragment for its own callbacks.
        adapter = new OrderAdapter(OrderFragment.this,mContext,orders, R.layout.article_list_item_teacherpet);
        listView.setAdapter(adapter);
        // Registration comes last, once the adapter exists, because the event handler calls
        // adapter.notifyDataSetChanged directly in two branches.
        EventBus.getDefault().register(this);
    }

    private void loadOrders() {
        // Sends the current page and status; the result goes to OrderListCallBack, which is given
        // this fragment.
        CosmeticsNet.getInstance().getOrderList(new OrderListCallBack(this),page,status);
    }

    private void deleteOrder(OrderEntity entity) {
        // The callback receives both the fragment and the entity, while the request itself carries
        // only the order id.
        CosmeticsNet.getInstance().deleteOrder(new DeleteOrderCallBack2(OrderFragment.this,entity), entity.getOrder_id());
    }

    private void pay(OrderEntity entity) {
        PayResultCallBack2 payResultCallBack = new PayResultCallBack2(OrderFragment.this,entity);
        String order_id = entity.getOrder_id();
        int payType = entity.getPay_id();
        // This method does not hide the loading it shows; stopLoadingForPay exposes hideLoading
        // for that.
        showLoading("正在支付中,请稍候...");
        // pay_id 2 selects wxPay, which receives the application context; every other pay_id value
        // selects aliPay, which receives the activity.
        if (payType == 2) {
            PayManager.getInstance().wxPay(mContext.getApplicationContext(), order_id, payResultCallBack);
        }else{
            PayManager.getInstance().aliPay(mActivity, order_id, payResultCallBack);
        }
    }

    private void loadReasons(OrderEntity entity) {
        // The request carries no order data; the entity goes only to the callback.
        CosmeticsNet.getInstance().getReasons(new RefundReasonsCallBack2(OrderFragment.this,entity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initData.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventMainThread(OrderEvent e){
         // Every branch acts on the first order in the event alone, matched against rows by
         // order_id; a null or empty list skips the edits.
         ArrayList<OrderEntity> mOrders = e.getmOrders();
        switch (e.eventType){
            case 0:
                if (mOrders!=null&&mOrders.size()>0){
                     OrderEntity mOrder = mOrders.get(0);
                    // With status 0 the row stays and is marked closed as status 30; with status 5
                    // it is removed; with any other status nothing changes and no task is posted.
                    if (status == 0){
                        for (OrderEntity order:orders){
                            if (order.getOrder_id().equals(mOrder.getOrder_id())){
                                order.setStatus_name("已关闭");
                                order.setOrder_status(30);
                            }
                        }
                        handler.post(new AdapterNotifyRefreshTask(OrderFragment.this));
                    }else if (status == 5){
                        // Walking from the end keeps the lower indices valid after each removal,
                        // so every row with this id is visited.
                        for (int i = orders.size()-1;i >=0;i--){
                            OrderEntity entity = orders.get(i);
                            if (entity.getOrder_id().equals(mOrder.getOrder_id())){
                                orders.remove(entity);
                            }
                        }
                        handler.post(new OrderListReloadTask(OrderFragment.this));
                    }
                }
                break;
            case 1:
                if (mOrders!=null&&mOrders.size()>0){
                    OrderEntity mOrder = mOrders.get(0);
                    // Removal is tried only when some row shares the id; the rebind task is posted
                    // even when nothing was removed or the event held no orders.
                    boolean exist = false;
                    for (OrderEntity order:orders){
                        if (order.getOrder_id().equals(mOrder.getOrder_id())){
                            exist = true;
                            break;
                        }
                    }
                    if (!exist){
                        mOrder = null;
                    }
                    if (mOrder!=null){
                        orders.remove(mOrder);
                    }
                }
                handler.post(new OrderListRebindTask(OrderFragment.this));
                break;
            case 2:
                if (mOrders!=null&&mOrders.size()>0){
                    OrderEntity mOrder = mOrders.get(0);
                    // With status 0 the matching row becomes status 40; with status 15 one
                    // matching row is removed.
                    if (status == 0){
                        for (OrderEntity order:orders){
                            if (order.getOrder_id().equals(mOrder.getOrder_id())){
                                order.setOrder_status(40);
                                order.setStatus_name("交易完成");
                            }
                        }
                        handler.post(new OrderNotifyRunnable(OrderFragment.this));
                    }else if (status == 15){
                        int j = -1;
                        // Because the loop runs downward and keeps overwriting j, j ends at the
                        // lowest matching index: with matches at 1 and 4, j is 1, and only that
                        // row is removed.
                        for (int i = orders.size()-1;i >=0;i--){
                            OrderEntity entity = orders.get(i);
                            if (entity.getOrder_id().equals(mOrder.getOrder_id())){
                                j = i;
                            }
                        }
                        if (j>-1){
                            orders.remove(j);
                        }
                        handler.post(new OrderNotifyResetRunnable(OrderFragment.this));
                    }
                }
                break;
            case 3:
                if (mOrders!=null&&mOrders.size()>0){
                    OrderEntity mOrder = mOrders.get(0);
                    // With status 0 matching rows become status 10 with can_remind 1; with status
                    // 10 the event's own order is set the same way and inserted at the top; with
                    // status 5 the first match from the end is removed.
                    if (status == 0){
                        for (OrderEntity order:orders){
                            if (order.getOrder_id().equals(mOrder.getOrder_id())){
                                order.setCan_remind(1);
                                order.setOrder_status(10);
                                order.setStatus_name("等待发货");
                            }
                        }
                        handler.post(new OrderNotifyDataRunnable(OrderFragment.this));
                        // Runs right away as well as through the posted task, so the adapter is
                        // notified twice.
                        adapter.notifyDataSetChanged();
                    }else if (status == 10){
                        mOrder.setOrder_status(10);
                        mOrder.setCan_remind(1);
                        mOrder.setStatus_name("等待发货");
                        // Inserts the event's object itself at index 0 without checking for an
                        // existing row with the same id.
                        orders.add(0,mOrder);
                        handler.post(new OrderListRefreshTask(OrderFragment.this));
                    }else if (status == 5){
                        for (int i = orders.size()-1;i >=0;i--){
                            OrderEntity entity = orders.get(i);
                            if (entity.getOrder_id().equals(mOrder.getOrder_id())){
                                orders.remove(entity);
                                break;
                            }
                        }
                        handler.post(new OrderListUpdateTask(OrderFragment.this));
                    }
                }
                break;
            case 4:
                // can_remind moves to 2 only for matching rows in status 10.
                // OrderOpe1Click reminds only while it is 1, so this stops a second
                // reminder from that button.
                if (mOrders!=null&&mOrders.size()>0){
                    OrderEntity mOrder = mOrders.get(0);
                    for (OrderEntity order:orders){
                        // Both the id and an order_status of 10 must match.
                        if (order.getOrder_id().equals(mOrder.getOrder_id())&&order.getOrder_status() == 10){
                            order.setCan_remind(2);
                        }
                    }
                }
                // Posted even when the event held no orders.
                handler.post(new OrderListSyncTask(OrderFragment.this));
                break;
            case 5:
                if (mOrders!=null&&mOrders.size()>0){
                    OrderEntity mOrder = mOrders.get(0);
                    // With status 0 matching rows are marked status 90; with status 10 or 15 the
                    // first match from the end is removed; other statuses are left alone.
                    if (status == 0){
                        for (OrderEntity order:orders){
                            if (order.getOrder_id().equals(mOrder.getOrder_id())){
                                // Status 90 is the value for which OrderOpe1Click's
                                // default branch skips its dialog.
                                order.setOrder_status(90);
                                order.setStatus_name("处理中");
                            }
                        }
                        handler.post(new AdapterNotifyTask(OrderFragment.this));
                        adapter.notifyDataSetChanged();
                    }else if (status == 10||status == 15){
                        for (int i = orders.size()-1;i >=0;i--){
                            OrderEntity entity = orders.get(i);
                            if (entity.getOrder_id().equals(mOrder.getOrder_id())){
                                orders.remove(entity);
                                break;
                            }
                        }
                        handler.post(new OrderListResetTask(OrderFragment.this));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Click handler for the first action button of an order row; opType picks the action and order
     * is the row it was built for.
     */
    public static class OrderOpe1Click implements View.OnClickListener {

        /**
         * Public final so classes given this click object can reach the fragment.
         */
        public final OrderFragment fragment;
        private int opType;
        private OrderEntity order;

        /**
         * Static reader of the private order; onClick hands this click object to CancelOrderClick,
         * RemindOrderClick and RemindOrderCallBack.
         */
        public static OrderEntity getOrder(OrderOpe1Click click) {
            return click.order;
        }

        public OrderOpe1Click(OrderFragment fragment, int opType, OrderEntity order) {
            this.fragment = fragment;
            this.opType = opType;
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            // opType 5 asks for confirmation with a CancelOrderClick, 10 sends a shipping
            // reminder, 15 opens logistics, and any other value asks for confirmation with a
            // RemindOrderClick.
            switch (opType){
                // Asks for confirmation in a bottom dialog. The dialog is assigned to the fragment's
                // field, and the lines below read it back through getBottomDialog, so it replaces any
                // dialog held there.
                case 5:
                    //取消按钮
                    fragment.bottomDialog = new BottomSelectDialog(fragment.mActivity,fragment.mContext.getString(R.string.confirm),new CancelOrderClick(this));
                    OrderFragment.getBottomDialog(fragment).setTitle("不要这条订单了吗？o(>﹏<)o");
                    OrderFragment.getBottomDialog(fragment).setCancle_msg(fragment.mContext.getString(R.string.delete));
                    OrderFragment.getBottomDialog(fragment).show();
                    break;
                case 10:
                    // 催发货
                    if (order.getCan_remind()==1)
                        CosmeticsNet.getInstance().remindShipping(new RemindOrderCallBack(this),order.getOrder_id());
                    // No request is sent unless can_remind is exactly 1; after event type 4 it is
                    // 2 for that row.
                    break;
                case 15:
                    // 查看物流
                    Intent intent = new Intent(fragment.mActivity,LogisticsActivity.class);
                    // The extra key here is "orderId", the same key the detail screen opened from
                    // OrderOpe2Click reads.
                    intent.putExtra("orderId",order.getOrder_id());
                    // Started from the activity, not from the fragment as in OrderOpe2Click.
                    fragment.mActivity.startActivity(intent);
                    break;
                default:
                    //取消
                    if (order.getOrder_status()==90)
                        break;
                    // Same title and cancel text as case 5; only the click handler given to the
                    // dialog differs.
                    fragment.bottomDialog = new BottomSelectDialog(fragment.mActivity,fragment.mContext.getString(R.string.confirm),new RemindOrderClick(this));
                    OrderFragment.getBottomDialog(fragment).setTitle("不要这条订单了吗？o(>﹏<)o");
                    OrderFragment.getBottomDialog(fragment).setCancle_msg(fragment.mContext.getString(R.string.delete));
                    OrderFragment.getBottomDialog(fragment).show();
                    break;
            }
        }
    }

    /**
     * Click handler for the second action button of an order row, switching on the same opType values
     * as OrderOpe1Click.
     */
    public static class OrderOpe2Click implements View.OnClickListener {

        /**
         * Public final for the same reason as in OrderOpe1Click.
         */
        public final OrderFragment fragment;
        private int opType;
        private OrderEntity order;

        /**
         * Static reader of the private order; case 15 hands this click object to
         * ConfirmReceiveClick.
         */
        public static OrderEntity getOrder(OrderOpe2Click click) {
            return click.order;
        }

        public OrderOpe2Click(OrderFragment fragment, int opType, OrderEntity order) {
            this.fragment = fragment;
            this.opType = opType;
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            switch (opType){
                // Payment goes through payFor, which shows loading and picks the payment
                // channel from pay_id.
                case 5:
                    //去支付
                    OrderFragment.payFor(fragment, order);
                    break;
                case 10:
                    // 详情
                    Intent intent = new Intent(fragment.mActivity, OrderDetailActivity.class);
                    intent.putExtra("orderId",order.getOrder_id());
                    // Started through the fragment, whereas OrderOpe1Click's logistics case starts
                    // from the activity.
                    fragment.startActivity(intent);
                    break;
                case 15:
                    // 确认收货
                    fragment.bottomDialog = new BottomSelectDialog(fragment.mActivity,"确认收货",new ConfirmReceiveClick(this));
                    OrderFragment.getBottomDialog(fragment).setTitle("提示");
                    OrderFragment.getBottomDialog(fragment).show();
                    break;
                default:
                    break;
            }
        }
    }
}
