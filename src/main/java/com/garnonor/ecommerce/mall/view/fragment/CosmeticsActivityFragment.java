/*
 * Shows the goods-activity list, the upper page of the cosmetics vertical pager. initData shows a
 * loading animation, starts the list request with the shared callback and binds an adapter over
 * goodsList. The callback, adapter and listener classes reach this fragment's private state
 * through the static accessors at the end. Pull-to-refresh repeats the whole request. The list
 * must be registered with the outer VerticalViewPager, and initComponents or setViewPager does
 * that, whichever runs last.
 */
package com.garnonor.ecommerce.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.VerticalViewPager;
import com.garbera.framework.widget.nestableview.InnerXListView;
import com.garbera.framework.widget.nestableview.InnerXListView.IXListViewListener;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

import java.util.ArrayList;

import unnamed.SecKillCountDownHandler;
import unnamed.ActivityItemClickListener;
import unnamed.ActivityListCallBack;
import unnamed.ActivityGoodsAdapter;
import unnamed.ActivityRefreshHandler;

public class CosmeticsActivityFragment extends BaseFragment implements IXListViewListener {
    private InnerXListView listView;
    private MyBaseAdapter<GoodsActivityEntity> adapter;
    private ArrayList<GoodsActivityEntity> goodsList = new ArrayList<>();
    private VerticalViewPager viewPager;
    /**
     * Handler bound to this fragment; helper classes get it through getHandler.
     */
    private final Handler handler = new SecKillCountDownHandler(this);
    /**
     * One callback instance is reused for the first load and every refresh.
     */
    private NetCallBack callback = new ActivityListCallBack(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cosmetics_activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initComponents(View view) {
        listView = findView(android.R.id.list);
        listView.setXListViewListener(this);
        // Refresh on and load-more off: the list is fetched whole, with no page number.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setOnItemClickListener(new ActivityItemClickListener(this));

        // Covers the case where setViewPager ran before the view existed; the null check in
        // setViewPager covers the opposite order.
        if (viewPager != null) {
            viewPager.addGetPotionLisenter(listView);
        }
    }

    private void loadGoods() {
        CosmeticsNet.getInstance().getCosmeticsList(callback);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        // The loading animation is shown before the request; hideLoadingView lets helper classes
        // hide it.
        showGifLoading(listView);
        loadGoods();
        // 5 dp converted to pixels for this screen's density, e.g. 10 px at density 2.0, then
        // handed to the adapter.
        int px = DeviceUtils.dip2px(mContext, 5);
        adapter = new ActivityGoodsAdapter(this, mContext, goodsList,
                R.layout.listview_item_uctivity_commodities, px);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        loadGoods();
    }

    @Override
    public void onLoadMore() {
        // Posts message 0 after 200 ms to a new ActivityRefreshHandler. With pull-load disabled
        // above, no further page is fetched here.
        new ActivityRefreshHandler(this).sendEmptyMessageDelayed(0, 200);
    }

    /**
     * 关联外层的VerticalViewPager，并把ListView注册给它
     */
    public void setViewPager(VerticalViewPager viewPager) {
        this.viewPager = viewPager;
        if (listView != null) {
            this.viewPager.addGetPotionLisenter(listView);
        }
    }

    /**
     * Opens goods detail for types 2, 3 and 4 and ignores any other type. The clicked view's tag
     * must hold a GoodsEntity, whose default goods id is sent.
     */
    public static class CosmeticsClickListener implements View.OnClickListener {
        final CosmeticsActivityFragment fragment;
        private int type = 0;

        public CosmeticsClickListener(CosmeticsActivityFragment fragment, int type) {
            super();
            this.fragment = fragment;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 2:
                case 4:
                case 3:
                    Intent intent = new Intent(fragment.mActivity, GoodsDetailActivity.class);
                    GoodsEntity goods = (GoodsEntity) (v.getTag());
                    intent.putExtra("goodsId", goods.getDefault_goods_id());
                    fragment.startActivity(intent);
                    break;
            }
        }

    }

    /**
     * Static accessors give the helper classes access to private fields and to the inherited
     * loading view.
     */
    public static Activity getActivityRef(CosmeticsActivityFragment f) { return f.mActivity; }
    public static Activity getHostActivity(CosmeticsActivityFragment f) { return f.mActivity; }
    public static MyBaseAdapter<GoodsActivityEntity> getGoodsAdapter(CosmeticsActivityFragment f) { return f.adapter; }
    public static ArrayList<GoodsActivityEntity> getGoodsList(CosmeticsActivityFragment f) { return f.goodsList; }
    public static Handler getHandler(CosmeticsActivityFragment f) { return f.handler; }
    public static InnerXListView getListView(CosmeticsActivityFragment f) { return f.listView; }
    public static void hideLoadingView(CosmeticsActivityFragment f, View view) { f.hideGifLoading(view); }
}
