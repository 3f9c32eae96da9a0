/*
 * Shows the second page of a goods detail screen as a nested list of description pictures, then
 * asks the server for related goods. initComponents configures the list and registers it with a
 * VerticalViewPager if one is already attached. initData builds the adapter over detailItems, and
 * setGoodsDetailEntity appends one row per picture and starts the likes request with a callback
 * that holds this fragment.
 */
package com.garnonor.ecommerce.mall.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.VerticalViewPager;
import com.garbera.framework.widget.nestableview.InnerXListView;
import com.garbera.framework.widget.nestableview.InnerXListView.IXListViewListener;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.GoodsDetailEntity;
import com.garnonor.ecommerce.mall.model.GoodsDetailTwoEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import java.util.ArrayList;

import unnamed.GoodsDetailTwoAdapter;
import unnamed.GoodsDetailTwoCallBack;
import unnamed.GoodsDetailTwoItemSupport;
import unnamed.GoodsDetailTwoLoadHandler;
import unnamed.GoodsDetailTwoRefreshHandler;

public class GoodsDetailTwoFragment extends BaseFragment implements
		IXListViewListener{

	private MyBaseAdapter<GoodsDetailTwoEntity> adapter;
	private InnerXListView listView;
	private VerticalViewPager viewPager;

	private ArrayList<GoodsDetailTwoEntity> detailItems = new ArrayList<GoodsDetailTwoEntity>();
	private ArrayList<String> picUrls = new ArrayList<String>();


	@Override
	public int getLayoutId() {
		return R.layout.fragment_goods_detail_two;
	}

	@Override
	public void initComponents(View view) {
		listView = (InnerXListView) findView(R.id.xListView);
		listView.setXListViewListener(this);

		// Pull-to-refresh is enabled only when the arguments carry IsFirst set to true. A missing
		// bundle or key leaves it off, and load-more is always disabled.
		boolean isFirst = false;
		if (getArguments() != null) {
			isFirst = getArguments().getBoolean("IsFirst", false);
		}

		listView.setPullRefreshEnable(isFirst);
		listView.stopLoadMore();
		listView.setPullLoadEnable(false);
		if (viewPager != null) {
			viewPager.addGetPotionLisenter(listView);
		}
	}

	/**
	 * Relies on initData having created the adapter; with a null adapter, notifyDataSetChanged
	 * throws. picUrls is replaced on each call, but detailItems is only appended to, so a second
	 * call adds the same pictures again. Each picture row is tagged with type 0.
	 */
	public void setGoodsDetailEntity(GoodsDetailEntity goodsDetail) {
		if (isAdded()) {

			if (goodsDetail.getGoods().getMobile_picture_desc() != null) {
				picUrls.clear();
				picUrls.addAll(goodsDetail.getGoods().getMobile_picture_desc());

				for (String url : goodsDetail.getGoods()
						.getMobile_picture_desc()) {
					GoodsDetailTwoEntity dte = new GoodsDetailTwoEntity();
					dte.setType(0);
					dte.setPic(url);
					detailItems.add(dte);
				}
				adapter.notifyDataSetChanged();
			}

			// Runs whether or not a picture list exists, so the likes request is made for every
			// bound entity while the fragment is added.
			loadGoodsLikes(goodsDetail.getGoods().getGoods_id());
		}

	}

	private void loadGoodsLikes(String id) {
        CosmeticsNet.getInstance().getGoodsLikes(new GoodsDetailTwoCallBack(this),id);
	}

	@Override
	public void initData() {

		adapter = new GoodsDetailTwoAdapter(this, mContext,
				detailItems, new GoodsDetailTwoItemSupport(this));
		listView.setAdapter(adapter);

	}

	@Override
	public void onRefresh() {
		// Defers the work by 200 ms to a new handler that holds this fragment, instead of acting
		// inside the list's callback.
		new GoodsDetailTwoRefreshHandler(this).sendEmptyMessageDelayed(0, 200);

	}

	@Override
	public void onLoadMore() {
		new GoodsDetailTwoLoadHandler(this).sendEmptyMessageDelayed(0, 200);
	}

	public void setViewPager(VerticalViewPager viewPager) {
		this.viewPager = viewPager;
		if (listView != null){
			this.viewPager.addGetPotionLisenter(listView);
		}
	}

	/**
	 * getHostActivity and getParentActivity both return mActivity, and the three context getters
	 * all return mContext.
	 */
	public static MyBaseAdapter<GoodsDetailTwoEntity> getAdapter(GoodsDetailTwoFragment f) { return f.adapter; }
	public static ArrayList<GoodsDetailTwoEntity> getDetailItems(GoodsDetailTwoFragment f) { return f.detailItems; }
	public static InnerXListView getListView(GoodsDetailTwoFragment f) { return f.listView; }
	public static Activity getHostActivity(GoodsDetailTwoFragment f) { return f.mActivity; }
	public static Activity getParentActivity(GoodsDetailTwoFragment f) { return f.mActivity; }
	public static Context getListContext(GoodsDetailTwoFragment f) { return f.mContext; }
	public static Context getPicContext(GoodsDetailTwoFragment f) { return f.mContext; }
	public static Context getViewContext(GoodsDetailTwoFragment f) { return f.mContext; }
}
