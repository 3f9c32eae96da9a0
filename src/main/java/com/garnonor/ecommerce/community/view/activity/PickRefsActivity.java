/*
 * Searches goods by keyword one page at a time, lists them, and on back returns selectedGoods as a
 * parcelable list under "goods" with RESULT_OK. searchStart stores the keyword, resets pageIndex
 * to 0 and asks CosmeticsNet for that page; onLoadMore asks for the current pageIndex again with
 * the same keyword. SearchGoodsCallBack receives the requested page index and reaches goods, the
 * adapter, the list view and pageIndex through the static accessors. The goods list is the one the
 * adapter was built on, so changes made through getGoods are what the list shows.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.view.activity.lanuch.BaseSearchActivity;
import com.garnonor.ecommerce.common.view.fragment.MyListFragment;
import com.garnonor.ecommerce.common.view.widget.MyListView;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import java.util.ArrayList;

import unnamed.ClearRefsClickListener;
import unnamed.GoodsAdapter;
import unnamed.SearchGoodsCallBack;

public class PickRefsActivity extends BaseSearchActivity implements AdapterView.OnItemClickListener,
        MyListView.IXListViewListener {
    
    private MyListView goodsListView;
    
    private MyBaseAdapter goodsAdapter;
    
    /**
     * Reset to 0 by searchStart and read by onLoadMore; helpers change it through setPageIndex and
     * incrementPageIndex.
     */
    private int pageIndex = 0;
    
    /**
     * The same instance is passed to GoodsAdapter in initData.
     */
    private ArrayList<GoodsEntity> goods = new ArrayList<GoodsEntity>();
    
    /**
     * Sent back to the caller by onBackPressed, even when empty.
     */
    private ArrayList<GoodsEntity> selectedGoods = new ArrayList<GoodsEntity>();
    
    /**
     * Kept so onLoadMore queries with the keyword of the last searchStart.
     */
    private String searchKeyword;
    
    // Accessors used by the helper classes in the unnamed package.
    public static int setPageIndex(PickRefsActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }
    
    public static ArrayList getGoods(PickRefsActivity activity) {
        return activity.goods;
    }
    
    public static ArrayList getSelectedGoods(PickRefsActivity activity) {
        return activity.selectedGoods;
    }
    
    public static void callHideLoading(PickRefsActivity activity) {
        activity.hideLoading();
    }
    
    public static int getPageIndex(PickRefsActivity activity) {
        return activity.pageIndex;
    }
    
    public static MyListView getGoodsListView(PickRefsActivity activity) {
        return activity.goodsListView;
    }
    
    /**
     * Post-increment: returns the old value, so with pageIndex at 2 it returns 2 and leaves the
     * field at 3.
     */
    public static int incrementPageIndex(PickRefsActivity activity) {
        return activity.pageIndex++;
    }
    
    public static MyBaseAdapter getGoodsAdapter(PickRefsActivity activity) {
        return activity.goodsAdapter;
    }
    
    public static Context getContextOf(PickRefsActivity activity) {
        return activity.mContext;
    }
    
    @Override
    public int getChildLayoutId() {
        return 0;
    }
    
    @Override
    public void initChildComponent() {
        // Recolours the bottom divider and sets its height to 1.5dp, which dip2px converts to
        // pixels for this screen.
        View divider = getBottomDivider();
        if (divider != null) {
            divider.setBackgroundResource(R.color.theme_blue);
            ViewGroup.LayoutParams lp = divider.getLayoutParams();
            lp.height = DeviceUtils.dip2px(mContext, 1.5f);
            divider.setLayoutParams(lp);
        }
        
        mSearchBar.setOnCancelClick(new ClearRefsClickListener(this));
        
        View filter = findView(R.id.ll_filter);
        filter.setVisibility(View.GONE);
        
        goodsListView = (MyListView) findView(R.id.lv_pick_address);
        goodsListView.setOnItemClickListener(this);
        goodsListView.setXListViewListener(this);
        // The loading layout stands in for both the empty and the error state.
        goodsListView.setEmptyView(R.layout.activity_loading);
        goodsListView.setErrorView(R.layout.activity_loading);
        
        mSearchBar.requestEidtFocus();
    }
    
    @Override
    protected void initData() {
        super.initData();
        
        goodsAdapter = new GoodsAdapter(this, mActivity, goods, R.layout.search_goods);
        goodsListView.setAdapter(goodsAdapter);
    }
    
    @Override
    public MyListFragment getListFragment() {
        // No search fragment; results are shown in goodsListView instead.
        return null;
    }
    
    @Override
    public void searchStart(String keyword) {
        searchKeyword = keyword;
        // A new search starts from page 0 and clears the all-loaded flag so load-more works again.
        pageIndex = 0;
        goodsListView.setAllLoaded(false);
        loadGoodsPage(pageIndex);
    }
    
    @Override
    public String getSearchHint() {
        return "请输入关键字";
    }
    
    @Override
    public ArrayAdapter getHistorySearchAdapter() {
        return null;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < goods.size()) {
        
        }
    }
    
    private void loadGoodsPage(int pageIndex) {
        // The callback is given the page requested, so it can tell a first page from a later one.
        CosmeticsNet.getInstance().getSearchList(new SearchGoodsCallBack(this, pageIndex), searchKeyword, 1, pageIndex);
    }
    
    @Override
    public void onBackPressed() {
        Intent backIntent = new Intent();
        // putParcelableArrayListExtra requires GoodsEntity to be Parcelable; the result is always
        // RESULT_OK.
        backIntent.putParcelableArrayListExtra("goods", selectedGoods);
        setResult(Activity.RESULT_OK, backIntent);
        finish();
    }
    
    @Override
    public void onLoadMore() {
        loadGoodsPage(pageIndex);
    }
    
}
