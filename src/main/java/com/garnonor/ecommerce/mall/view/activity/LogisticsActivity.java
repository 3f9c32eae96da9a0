/*
 * Shows tracking for one order: carrier, tracking number and status text, a list of tracking
 * entries and the order's goods. The order id comes from the intent. initData binds two adapters
 * to lists that start empty, then loadExpress requests the express data for that order. The static
 * accessors at the end expose the views, adapters and backing lists to the callback class and let
 * it hide the loading animation.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.model.ShippintItem;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import java.util.ArrayList;

import unnamed.LogisticsDataCallBack;
import unnamed.LogisticsGoodsAdapter;
import unnamed.LogisticsItemClickListener;
import unnamed.ShippingTrackAdapter;

/**
 * 物流
 */
public class LogisticsActivity extends BaseActivity {
    private ListView shippingList, goodsList;
    private MyBaseAdapter<ShippintItem> shippingAdapter;
    private MyBaseAdapter<OrderItemEntity> goodsAdapter;
    /**
     * These lists back the adapters; after a list changes, its matching adapter must be notified
     * to redraw.
     */
    private ArrayList<ShippintItem> shippingItems = new ArrayList<>();
    private ArrayList<OrderItemEntity> orderItems = new ArrayList<>();
    private String orderId;
    private TextView carrierView,numberView,statusView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initComponents() {
        orderId = getIntent().getStringExtra("orderId");
        carrierView = (TextView) findView(R.id.carrier_view);
        numberView = (TextView) findView(R.id.number_view);
        statusView = (TextView) findView(R.id.status_view);
        mTitleBar.setTitle(R.string.title_logisticst);
        shippingList = (ListView) findView(R.id.shipping_list);
        goodsList = (ListView) findView(R.id.order_goods_list);
        goodsList.setOnItemClickListener(new LogisticsItemClickListener(this));
    }

    @Override
    protected void initData() {
        // The adapters are attached before loadExpress so a response always finds them in place.
        shippingAdapter = new ShippingTrackAdapter(LogisticsActivity.this, mContext, shippingItems, R.layout.list_item_shipping_track);
        goodsAdapter = new LogisticsGoodsAdapter(LogisticsActivity.this, mActivity, orderItems, R.layout.list_item_order_dialog_goods);
        shippingList.setAdapter(shippingAdapter);
        goodsList.setAdapter(goodsAdapter);
        loadExpress();
    }

    private void loadExpress() {
        // The animation shows on every load and stays up until onDataResponse hides it.
        showGifLoading();
        CosmeticsNet.getInstance().getExpress(new LogisticsDataCallBack(this), orderId);
    }

    public static Context getActivityContext(LogisticsActivity a) { return a.mActivity; }
    public static TextView getCompanyView(LogisticsActivity a) { return a.carrierView; }
    public static TextView getNumberView(LogisticsActivity a) { return a.numberView; }
    public static TextView getStateView(LogisticsActivity a) { return a.statusView; }
    public static MyBaseAdapter<OrderItemEntity> getGoodsAdapter(LogisticsActivity a) { return a.goodsAdapter; }
    public static ArrayList<OrderItemEntity> getGoodsList(LogisticsActivity a) { return a.orderItems; }
    public static MyBaseAdapter<ShippintItem> getTrackAdapter(LogisticsActivity a) { return a.shippingAdapter; }
    public static ArrayList<ShippintItem> getTrackList(LogisticsActivity a) { return a.shippingItems; }
    public static void onDataResponse(LogisticsActivity a) { a.hideGifLoading(); }
    public static void showNoNetworkView(LogisticsActivity a) { a.showNoneNetWorkView(); }
}
