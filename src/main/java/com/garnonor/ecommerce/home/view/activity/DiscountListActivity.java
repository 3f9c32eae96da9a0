/*
 * Shows the daily-discount list of GoodsActivityEntity items on top of BaseListActivity. initData
 * and pull-to-refresh both request the list through CosmeticsNet, using one shared
 * DiscountListCallBack. That callback, DiscountListAdapter and DiscountListTimerHandler are
 * outside this class and reach its state through the static getters. Tapping a row opens a seckill
 * or hot-goods screen depending on the entry's type, and CosmeticsClickListener opens a goods
 * detail for views tagged with a GoodsEntity.
 */
package com.garnonor.ecommerce.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity;
import com.garnonor.ecommerce.mall.view.activity.SecKillGoodsActivity;

import java.util.ArrayList;

import unnamed.DiscountListAdapter;
import unnamed.DiscountListCallBack;
import unnamed.DiscountListTimerHandler;

public class DiscountListActivity extends BaseListActivity {

    /**
     * This is the backing list shared with the adapter built in getMadapter, and getGoodsList
     * exposes it to helpers outside the class.
     */
    private ArrayList<GoodsActivityEntity> goodsList = new ArrayList<GoodsActivityEntity>();
    private int itemMargin;
    private MyBaseAdapter<GoodsActivityEntity> adapter;
    /**
     * The handler is final and created along with the activity, so getHandler never returns null.
     */
    private final android.os.Handler handler = new DiscountListTimerHandler(this);
    private NetCallBack callback = new DiscountListCallBack(this);

    /**
     * These static accessors let the outside helper classes read private fields and the inherited
     * mActivity.
     */
    public static Activity getActivity(DiscountListActivity a) { return a.mActivity; }
    public static MyBaseAdapter<GoodsActivityEntity> getAdapter(DiscountListActivity a) { return a.adapter; }
    public static ArrayList<GoodsActivityEntity> getGoodsList(DiscountListActivity a) { return a.goodsList; }
    public static android.os.Handler getHandler(DiscountListActivity a) { return a.handler; }
    public static int getItemMargin(DiscountListActivity a) { return a.itemMargin; }

    @Override
    protected void initComponents() {
        super.initComponents();

        mTitleBar.setTitle("每日折扣");

        // Converts 5 dp to pixels for the current screen density; the result is read through
        // getItemMargin.
        itemMargin = DeviceUtils.dip2px(mContext, 5);
    }

    @Override
    public void refresh() {
        CosmeticsNet.getInstance().getCosmeticsList(callback);
    }

    @Override
    public View getListViewHeader() {
        return null;
    }

    @Override
    public MyBaseAdapter getMadapter() {
        // The adapter built here is kept in the field, because onLoadMore and getAdapter read it
        // later.
        adapter = new DiscountListAdapter(this, mContext, goodsList, R.layout.item_spical);
        return adapter;
    }

    @Override
    public void setListViewStyle(ListView listView) {
        listView.setDivider(getResources().getDrawable(R.drawable.list_divider_bg_bold));
        // Sets a divider height of 10 dp in pixels, applied to the bold divider drawable.
        listView.setDividerHeight(DeviceUtils.dip2px(mContext, 10));
    }

    @Override
    public void initData() {
        // Shows the loading animation before the first request; refresh() sends the same request
        // without it.
        showGifLoading();
        CosmeticsNet.getInstance().getCosmeticsList(callback);
    }

    @Override
    public void onLoadMore() {
        if (goodsList != null) {
            ArrayList<GoodsActivityEntity> list =new ArrayList<GoodsActivityEntity>();
            goodsList.addAll(list);
        }

        listView.setAllLoaded(true);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position is used directly as the goodsList index, which matches only while no header is
        // added; getListViewHeader returns null here.
        GoodsActivityEntity e = goodsList.get(position);
        // Entries of type 3 open SecKillGoodsActivity with the id only; every other type opens
        // HotGoodsActivity with both id and type.
        if (e.getType() == 3) {
            Intent intent = new Intent(mActivity, SecKillGoodsActivity.class);
            intent.putExtra("id", e.getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, HotGoodsActivity.class);
            intent.putExtra("id", e.getId());
            intent.putExtra("type", e.getType());
            startActivity(intent);
        }
    }

    public static class CosmeticsClickListener implements View.OnClickListener {

        final DiscountListActivity activity;
        private int type;

        public CosmeticsClickListener(DiscountListActivity activity, int type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Types 2, 3 and 4 share one branch, and any other type makes the click do nothing.
            switch (type) {
                case 2:
                case 3:
                case 4:
                    // The clicked view must carry a GoodsEntity as its tag, otherwise this cast
                    // throws.
                    GoodsEntity goodsEntity = (GoodsEntity) v.getTag();
                    String goodsId = goodsEntity.getDefault_goods_id();
                    Intent intent = new Intent(activity.mActivity, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    activity.startActivity(intent);
                    break;
            }
        }
    }

}
