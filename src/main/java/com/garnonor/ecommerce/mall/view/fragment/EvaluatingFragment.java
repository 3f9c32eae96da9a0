/*
 * Lists order items that still await a review. Items arrive through EventBus: an OrderEvent of
 * type 2 adds each order's goods to orderItems and refreshes the adapter. When a screen returns
 * RESULT_OK with a "goodsId" extra, every item with that goods id is removed. showEmptyState shows
 * an empty view, either a no-orders message or a network-error message chosen by result code, but
 * only while the list is empty. The fragment registers with EventBus in initComponents and
 * unregisters in onDestroy.
 */
package com.garnonor.ecommerce.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.basecode.ui.NothingView;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.OrderEvent;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AbsListView.MqListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.EvaluatingRefreshListener;
import unnamed.EvaluatingLoadMoreListener;
import unnamed.EvaluatingItemClickListener;
import unnamed.EvaluatingAdapter;
import unnamed.EvaluatingCallBack;

public class EvaluatingFragment extends BaseFragment {
    private MqListView listView;
    private MyBaseAdapter<OrderItemEntity> adapter;
    private ArrayList<OrderItemEntity> orderItems = new ArrayList<>();
    /**
     * Defaults to 0, is changed only through setPage and nextPage, and is sent with every request.
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evaluating;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initComponents(View view) {
        listView = findView(R.id.listOrderManagerRecord);
        listView.setOnRefreshListener(new EvaluatingRefreshListener(this));
        listView.setOnMoreListener(new EvaluatingLoadMoreListener(this));
        listView.setOnItemClickListener(new EvaluatingItemClickListener(this));

        // From here until onDestroy, onEventMainThread receives OrderEvents.
        EventBus.getDefault().register(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        // The request is started before the adapter is created and bound.
        loadOrderItems();
        adapter = new EvaluatingAdapter(this, mContext, orderItems,
                R.layout.listview_item_my_order_3);
        listView.setAdapter(adapter);
    }

    private void loadOrderItems() {
        CosmeticsNet.getInstance().getOrderCommentList(new EvaluatingCallBack(this), page);
    }

    /**
     * 显示空页面
     */
    private void showEmptyState(int resultCode) {
        // A non-empty list only hides the empty view; the message and image are set only when
        // nothing is listed.
        if (orderItems.size() == 0) {
            listView.showEmpty();
            NothingView view = listView.getEmptyView();
            // A result code of 0 means a valid but empty result, shown with a 10 dp image margin;
            // any other code shows the network-error text and image.
            if (resultCode == 0) {
                view.setMessage(mContext
                        .getString(R.string.no_order_record_state));
                view.setImage(R.mipmap.ic_shopcard_empty);
                view.imageMarginLeft(DeviceUtils.dip2px(mContext, 10));
            } else {
                view.setMessage(mContext
                        .getString(R.string.network_error_click_to_try));
                view.setImage(R.mipmap.none_resources2);
            }
            view.setToDoVisible(View.GONE);
        } else {
            listView.hideEmpty();
        }
    }

    @Subscribe
    public void onEventMainThread(OrderEvent orderEvent) {
        ArrayList<OrderEntity> orders = orderEvent.getmOrders();
        // Only event type 2 is handled; any other type is ignored.
        switch (orderEvent.eventType) {
            case 2:// 请求待评价数据
                if (orders != null && orders.size() > 0) {
                    for (OrderEntity item : orders) {
                        // Each order's goods are inserted at the front, so for orders A then B the
                        // list becomes B1, B2, A1, A2. Goods keep their order within an order.
                        orderItems.addAll(0, item.getGoods());
                    }
                    adapter.notifyDataSetChanged();
                }
                // Called even when no orders arrived, so an empty result shows the no-records
                // state.
                showEmptyState(0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 评价完毕后，清除评价项
        if (resultCode == Activity.RESULT_OK) {
            // Matches are collected first and removed afterwards, since removing while iterating
            // orderItems would throw ConcurrentModificationException.
            ArrayList<OrderItemEntity> orderItem = new ArrayList<>();
            for (OrderItemEntity item : orderItems) {
                // requestCode is not checked, so any RESULT_OK result removes every item,
                // duplicates included, whose goods id equals the "goodsId" extra.
                if ((item.getGoods_id()).equals(data.getStringExtra("goodsId"))) {
                    orderItem.add(item);
                }
            }
            // The adapter and the empty view are updated only when something was removed.
            if (orderItem.size() > 0) {
                orderItems.removeAll(orderItem);
                adapter.notifyDataSetChanged();
                showEmptyState(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    public static Activity getHostActivity(EvaluatingFragment f) { return f.mActivity; }
    public static Activity getHostActivityRef(EvaluatingFragment f) { return f.mActivity; }
    public static MqListView getListView(EvaluatingFragment f) { return f.listView; }
    public static MyBaseAdapter<OrderItemEntity> getOrderAdapter(EvaluatingFragment f) { return f.adapter; }
    public static ArrayList<OrderItemEntity> getOrderItems(EvaluatingFragment f) { return f.orderItems; }
    public static int getPage(EvaluatingFragment f) { return f.page; }
    public static void setPage(EvaluatingFragment f, int page) { f.page = page; }
    public static void nextPage(EvaluatingFragment f) { f.page++; }
    /**
     * Helper classes use these to page, reload and update the empty view from outside.
     */
    public static void loadCommentsFor(EvaluatingFragment f) { f.loadOrderItems(); }
    public static void refreshEmptyView(EvaluatingFragment f, int resultCode) { f.showEmptyState(resultCode); }
}
