/*
 * Shows the goods of one category, passed as a serializable "category" extra, in a grid with
 * pull-to-refresh, load-more, item clicks and a sort menu. Without the extra, both initComponents
 * and initData return early, leaving a screen with no listeners and no request. initData starts
 * the first request and binds the adapter to goodsList. The listeners are given this activity and
 * reach its page, offset, list and views through the static methods at the end. A sort choice
 * resets offset to 0 and reloads.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import android.view.View;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.dialog.SelectPopWin;
import com.garnonor.ecommerce.mall.model.CategoryEntity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AbsListView.MqGridView;

import java.util.ArrayList;

import unnamed.CategoryCallBack;
import unnamed.CategoryGoodsAdapter;
import unnamed.CategoryItemClickListener;
import unnamed.CategoryLoadMoreListener;
import unnamed.CategoryRefreshListener;
import unnamed.CategorySortClickListener;

public class CategoryActivity extends BaseActivity implements SelectPopWin.SortCallback {

    private MqGridView gridView;
    private MyBaseAdapter<GoodsEntity> adapter;

    private View emptyView;
    private CategoryEntity category;
    /**
     * sortCallBack overwrites this with the chosen sort code; until then the initial 1 is sent
     * with each request.
     */
    private int page = 1;

    private ArrayList<GoodsEntity> goodsList = new ArrayList<GoodsEntity>();
    /**
     * Paging position sent with each request; 0 is the first page, and incrementOffset advances it
     * by one.
     */
    private int offset = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initComponents() {

        category = (CategoryEntity) getIntent().getSerializableExtra("category");
        // With no category there is nothing to title or query, so no views or listeners are set
        // up.
        if (category == null) {
            return;
        }
        String category_name = category.getCategory_name();
        mTitleBar.setTitle(category_name);

        mTitleBar.setRightText("排序");
        mTitleBar.setRightBtnClickListener(new CategorySortClickListener(this));

        gridView = (MqGridView) findView(R.id.gridView);
        emptyView = findView(R.id.empty_view);
        // The click position indexes goodsList; the goods detail screen opens on its goodsId.
        gridView.setOnItemClickListener(new CategoryItemClickListener(this));
        gridView.setOnRefreshListener(new CategoryRefreshListener(this));
        gridView.setOnMoreListener(new CategoryLoadMoreListener(this));
    }

    @Override
    protected void initData() {
        if (category == null) {
            return;
        }
        showGifLoading();
        loadGoods();

        adapter = new CategoryGoodsAdapter(this, mContext, goodsList, R.layout.item_category_activity_list);
        gridView.setAdapter(adapter);
    }

    private void loadGoods() {
        // CategoryCallBack reads d.listdata; offset 0 replaces the list, a later page appends.
        CosmeticsNet.getInstance().getCategoryListById(new CategoryCallBack(this),
                String.valueOf(category.getCategory_id()), page, offset);
    }

    @Override
    public void sortCallBack(int code) {
        // Resetting offset to 0 makes the response replace the list, so results in the new order
        // start from their first page instead of being appended.
        page = code;
        offset = 0;
        loadGoods();
    }

    /**
     * Static accessors that take the activity as an argument and expose its private state and
     * loading views to outside code.
     */
    public static MyBaseAdapter<GoodsEntity> getAdapter(CategoryActivity a) { return a.adapter; }
    public static Context getAppContext(CategoryActivity a) { return a.mContext; }
    public static Context getHostContext(CategoryActivity a) { return a.mContext; }
    public static Context getBaseActivity(CategoryActivity a) { return a.mActivity; }
    public static Context getHostActivity(CategoryActivity a) { return a.mActivity; }
    public static View getEmptyView(CategoryActivity a) { return a.emptyView; }
    public static ArrayList<GoodsEntity> getGoodsList(CategoryActivity a) { return a.goodsList; }
    public static MqGridView getGridView(CategoryActivity a) { return a.gridView; }
    public static int getOffset(CategoryActivity a) { return a.offset; }
    public static void setOffset(CategoryActivity a, int offset) { a.offset = offset; }
    public static void incrementOffset(CategoryActivity a) { a.offset++; }
    public static int getPage(CategoryActivity a) { return a.page; }
    public static void reloadGoods(CategoryActivity a) { a.loadGoods(); }
    public static void hideGifLoadingView(CategoryActivity a) { a.hideGifLoading(); }
    public static void showNoNetworkView(CategoryActivity a) { a.showNoneNetWorkView(); }
}
