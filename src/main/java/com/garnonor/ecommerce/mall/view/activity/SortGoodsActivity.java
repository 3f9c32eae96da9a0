/*
 * Shows the product category list from the network in a pull-to-refresh list with load-more turned
 * off. The search button opens SearchHotGoodsActivity and cancel closes the screen. The categories
 * list is handed to the adapter, so it is filled in place. Public static bridges expose the
 * private loader, the empty-state update and the fields to code outside the class.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.CategoryEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AbsListView.MqListView;

import java.util.ArrayList;

import unnamed.SortGoodsRefreshListener;
import unnamed.SortGoodsCategoryAdapter;
import unnamed.SortGoodsCallBack;

public class SortGoodsActivity extends BaseActivity implements View.OnClickListener {
    private MqListView listView;
    private MyBaseAdapter<CategoryEntity> adapter;
    private ArrayList<CategoryEntity> categories = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sort_goods;
    }

    @Override
    public int getTitleBarLayoutId() {
        return R.layout.mediu_title_bar_home;
    }

    @Override
    protected void initComponents() {
        listView = (MqListView) findView(R.id.sort_goods_lv);
        findView(R.id.search).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        listView.setOnRefreshListener(new SortGoodsRefreshListener(this));
        // Categories arrive in one request, so only pull-to-refresh is enabled.
        listView.setCanLoadMore(false);
    }

    @Override
    protected void initData() {
        // The adapter is given this activity and the same categories list that later loads fill.
        adapter = new SortGoodsCategoryAdapter(this, mContext, categories, R.layout.item_categories);
        listView.setAdapter(adapter);
        // The loading indicator is shown before the request that loadCategories starts.
        showGifLoading();
        loadCategories();
    }

    private void loadCategories() {
        CosmeticsNet.getInstance().getCategoryList(new SortGoodsCallBack(this));
    }

    /**
     * Acts only when eventType is 0, showing the empty view for an empty list and hiding it
     * otherwise. Any other value leaves the view unchanged.
     */
    private void updateEmptyState(int eventType) {
        if (eventType == 0) {
            if (categories.size() == 0) {
                listView.showEmpty();
            } else {
                listView.hideEmpty();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(mActivity, SearchHotGoodsActivity.class));
                break;
            case R.id.cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Static bridges that let outside code reload, update the empty state, and reach the live
     * list, adapter and list view.
     */
    public static void callLoadCategories(SortGoodsActivity a) { a.loadCategories(); }
    public static void callUpdateEmptyState(SortGoodsActivity a, int eventType) { a.updateEmptyState(eventType); }
    public static Context getActivity(SortGoodsActivity a) { return a.mActivity; }
    public static Context getContext(SortGoodsActivity a) { return a.mContext; }
    public static ArrayList<CategoryEntity> getCategories(SortGoodsActivity a) { return a.categories; }
    public static MyBaseAdapter<CategoryEntity> getCategoryAdapter(SortGoodsActivity a) { return a.adapter; }
    public static MqListView getListView(SortGoodsActivity a) { return a.listView; }
    public static void hideGifLoadingView(SortGoodsActivity a) { a.hideGifLoading(); }
    public static void showNoNetworkView(SortGoodsActivity a) { a.showNoneNetWorkView(); }
}
