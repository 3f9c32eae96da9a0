/*
 * Shows hot-selling goods page by page, the lower page of the cosmetics vertical pager. It adds a
 * header view and a back-to-top button. initData binds an adapter over goodsList and requests the
 * current page. The load-more listener and the callback are separate objects that drive paging
 * through the static nextPage, getPage and loadHotGoods helpers. Registration with the outer pager
 * works as in the activity list: whichever of initComponents and setViewPager runs last does it.
 */
package com.garnonor.ecommerce.mall.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.VerticalViewPager;
import com.garbera.framework.widget.nestableview.InnerXListView;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import java.util.ArrayList;

import unnamed.HotGoodsItemClickListener2;
import unnamed.HotGoodsClickListener;
import unnamed.HotGoodsScrollListener;
import unnamed.HotGoodsLoadListener;
import unnamed.CosmeticsHotGoodsCallBack;
import unnamed.CosmeticsHotGoodsAdapter;

/**
 * 热销商品
 *
 */
public class CosmeticsHotGoodsFragment extends BaseFragment {
    private InnerXListView listView;
    private MyBaseAdapter<GoodsEntity> adapter;
    private ArrayList<GoodsEntity> goodsList = new ArrayList<>();
    private VerticalViewPager viewPager;
    private View headerView;
    private View backToTopView;
    /**
     * Starts at 0 and only grows through nextPage, so the first request asks for page 0.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cosmetics_hotgoods;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initComponents(View view) {
        listView = findView(android.R.id.list);
        // The reverse of the activity list: paged load-more on, pull-to-refresh off.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(new HotGoodsItemClickListener2(this));

        // Inflated against the list for correct layout params without attaching, then added here,
        // before initData sets the adapter.
        headerView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.listview_item_hot_goods_header, listView, false);
        listView.addHeaderView(headerView);
        // The button lives in the fragment layout, not the list; the scroll listener can reach it
        // through getBackToTopView.
        backToTopView = findView(R.id.iv_back_top);
        backToTopView.setOnClickListener(new HotGoodsClickListener(this));
        listView.setOnScrollListener(new HotGoodsScrollListener(this));

        if (viewPager != null) {
            viewPager.addGetPotionLisenter(listView);
        }

        listView.setXListViewListener(new HotGoodsLoadListener(this));
    }

    private void loadGoods() {
        // Each request gets a new callback and the page value current at call time.
        CosmeticsNet.getInstance().getCosmeticsHotList(new CosmeticsHotGoodsCallBack(this), page);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        // The adapter is bound before the first request is sent.
        adapter = new CosmeticsHotGoodsAdapter(this, mContext,
                goodsList, R.layout.listview_item_uctivity_commodities2);
        listView.setAdapter(adapter);

        loadGoods();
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

    public static View getBackToTopView(CosmeticsHotGoodsFragment f) { return f.backToTopView; }
    public static View getHeaderView(CosmeticsHotGoodsFragment f) { return f.headerView; }
    public static MyBaseAdapter<GoodsEntity> getGoodsAdapter(CosmeticsHotGoodsFragment f) { return f.adapter; }
    public static ArrayList<GoodsEntity> getGoodsList(CosmeticsHotGoodsFragment f) { return f.goodsList; }
    public static Activity getHostActivity(CosmeticsHotGoodsFragment f) { return f.mActivity; }
    public static InnerXListView getListView(CosmeticsHotGoodsFragment f) { return f.listView; }
    public static int getPage(CosmeticsHotGoodsFragment f) { return f.page; }
    /**
     * Only increments, e.g. 0 to 1; nothing in this class resets it.
     */
    public static void nextPage(CosmeticsHotGoodsFragment f) { f.page++; }
    public static void loadHotGoods(CosmeticsHotGoodsFragment f) { f.loadGoods(); }
}
