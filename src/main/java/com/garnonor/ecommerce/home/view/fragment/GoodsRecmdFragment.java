/*
 * Shows a grid of recommended posts for the label passed in the "label" argument, on the same
 * layout as the all-posts grid but paging by page number. Refresh, load-more and the request
 * callback are classes built with this fragment. Outside code uses the public and static accessors
 * to reset or advance the page, fill posts and update the adapter, and to call loadGoods again.
 * Tapping a post opens PostDetailActivity with the post's id.
 */
package com.garnonor.ecommerce.home.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.net.LabelNet;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.framework.widget.AbsListView.MqGridView;

import java.util.ArrayList;

import unnamed.GoodsRecmdRefreshListener;
import unnamed.GoodsRecmdLoadMoreListener;
import unnamed.GoodsRecmdLoadCallBack;

/**
 * 推荐页面
 * 
 */
public class GoodsRecmdFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	private MqGridView gridView;
	private String label;
	private ArrayList<PostEntity> posts = new ArrayList<PostEntity>();
	private MyBaseAdapter adapter;
	/**
	 * Page number sent with getLabelRecmd; it starts at 0.
	 */
	private int pageIndex = 0;

	public static MqGridView getListView(GoodsRecmdFragment f) { return f.gridView; }
	/**
	 * setPage lets outside code set the page directly, for example back to 0.
	 */
	public static void setPage(GoodsRecmdFragment f, int page) { f.pageIndex = page; }
	public static void loadData(GoodsRecmdFragment f) { f.loadGoods(); }
	public MqGridView getGridView() { return gridView; }
	public int getPageIndex() { return pageIndex; }
	/**
	 * Returns the current page and then advances it: at 0 it returns 0 and leaves pageIndex at 1.
	 */
	public int getAndIncrementPage() { return pageIndex++; }
	public ArrayList<PostEntity> getPosts() { return posts; }
	public MyBaseAdapter getRecmdAdapter() { return adapter; }

	@Override
	public int getLayoutId() {
		return R.layout.fragment_goods_all;
	}

	@Override
	public void initComponents(View view) {
		gridView = (MqGridView) findView(R.id.taglist);
		gridView.setOnItemClickListener(this);
		gridView.setOnRefreshListener(new GoodsRecmdRefreshListener(this));
		gridView.setOnMoreListener(new GoodsRecmdLoadMoreListener(this));
	}

	@Override
	public void initData() {
		// Without a "label" argument nothing is requested. The adapter is attached in either case,
		// over the shared posts list.
		Bundle bundle = getArguments();
		if (bundle != null) {
			label = bundle.getString("label");
			showGifLoading(gridView);
			loadGoods();

		}
		adapter = AdapterFactory.getTagDetailAdapter(mActivity, posts);
		gridView.setAdapter(adapter);
	}

	private void loadGoods() {
		if (label != null) {
			LabelNet.getInstance().getLabelRecmd(new GoodsRecmdLoadCallBack(this),
					label, pageIndex);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes posts directly, so the grid's order must match the list's.
		PostEntity post = posts.get(position);
		if (post != null) {
			Intent intent = new Intent(getActivity(), PostDetailActivity.class);
			intent.putExtra("id", post.getId());
			getActivity().startActivity(intent);
		}
	}
}
