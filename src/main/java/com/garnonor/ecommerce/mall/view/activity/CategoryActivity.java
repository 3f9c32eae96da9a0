package com.garnonor.ecommerce.mall.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.adapter.ViewHolder;
import com.garbera.framework.network.RequestInfo;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.http.BaseCallBack;
import com.garnonor.ecommerce.mall.dialog.SelectPopWin;
import com.garnonor.ecommerce.mall.model.CategoryEntity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AbsListView.MqGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the goods of the category passed in the "category" extra, and lets the user re-sort them
 * through SelectPopWin.
 */
public class CategoryActivity extends BaseActivity implements SelectPopWin.SortCallback {

    private MqGridView gridView;
    private MyBaseAdapter<GoodsEntity> adapter;

    private View emptyView;
    private CategoryEntity category;
    /**
     * Holds the sort code chosen in SelectPopWin. It is sent to the request in the page argument,
     * and its default is 1.
     */
    private int page = 1;

    private ArrayList<GoodsEntity> goodsList = new ArrayList<GoodsEntity>();
    /**
     * Result page index starting at 0. Any value below 1 replaces goodsList instead of appending
     * to it.
     */
    private int offset = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initComponents() {

        category = (CategoryEntity) getIntent().getSerializableExtra("category");
        // Without a category extra, the title bar, grid and listeners are all left unset.
        if (category == null) {
            return;
        }
        String category_name = category.getCategory_name();
        mTitleBar.setTitle(category_name);

        mTitleBar.setRightText("排序");
        mTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPopWin selectPop = new SelectPopWin(mContext, CategoryActivity.this);
                selectPop.showPopupWindow(mTitleBar);
            }
        });

        gridView = (MqGridView) findView(R.id.gridView);
        emptyView = findView(R.id.empty_view);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into goodsList, so grid
                // positions must match list order.
                GoodsEntity goods = goodsList.get(position);
                Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                intent.putExtra("goods", goods);
                intent.putExtra("title", category.getCategory_name());
                startActivity(intent);
            }
        });
        gridView.setOnRefreshListener(new MqGridView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                initTitleBar();
            }
        });
        gridView.setOnMoreListener(new MqGridView.OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsPerPageCount, int lastItem) {
                offset++;
                initTitleBar();
            }
        });
    }

    @Override
    protected void initData() {
        showGifLoading();
        initTitleBar();

        adapter = new MyBaseAdapter<GoodsEntity>(mContext, goodsList, R.layout.item_category_activity_list) {
            @Override
            public void onUpdateUi(ViewHolder holder, int pos, GoodsEntity entity) {

                holder.setHtmlTextViewText(R.id.description_text, entity.getGoods_brief());
                holder.setTextViewText(R.id.price_text, "￥" + entity.getShop_price());
                holder.setImageResource(R.id.detail_image, entity.getGoods_img(),
                        R.drawable.bg_default11);
            }
        };
        gridView.setAdapter(adapter);
    }

    private void initTitleBar() {
        CosmeticsNet.getInstance().getCategoryListById(new BaseCallBack() {
            @Override
            public void onSuccess(RequestInfo requestInfo) {
                hideGifLoading();
                List<GoodsEntity> response = requestInfo.getTaskResult();

                gridView.finishLoadingMore();
                gridView.finishRefreshing();
                // The first page may be empty and still replaces the list. An empty later page
                // marks everything loaded and changes nothing.
                if (offset < 1) {
                    goodsList.clear();
                    goodsList.addAll(response);
                } else {
                    if (response.size() == 0) {
                        gridView.setIsLoadAll(true);
                        return;
                    } else {
                        goodsList.addAll(response);
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty view follows the list after every change that reaches this line.
                emptyView.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(RequestInfo requestInfo) {
                super.onFailure(requestInfo);
                hideGifLoading();
                showNoneNetWorkView();
            }
        }, String.valueOf(category.getCategory_id()), page, offset);
    }

    @Override
    public void sortCallBack(int code) {
        page = code;
        offset = 0;
        initTitleBar();
    }
}
