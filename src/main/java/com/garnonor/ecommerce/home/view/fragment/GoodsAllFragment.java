/*
 * Shows a grid of posts for the label passed in the "label" argument, paging with a cursor sent on
 * each getLabelDetail request. Refresh, load-more and the request callback are separate classes
 * built with this fragment. The static accessors expose the grid, the posts, the adapter and the
 * cursor, and let outside code call loadGoods again. Tapping a post opens PostDetailActivity with
 * the post's id.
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

import unnamed.GoodsAllRefreshListener;
import unnamed.GoodsAllLoadMoreListener;
import unnamed.GoodsAllDataCallBack;

/**
 * 所有页面
 * 
 */
public class GoodsAllFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	private MqGridView gridView;
	private String label;
	/**
	 * Backs the adapter directly, so changes to it show after the adapter is notified.
	 */
	private ArrayList<PostEntity> posts = new ArrayList<PostEntity>();
	private MyBaseAdapter adapter;
	/**
	 * Cursor sent with getLabelDetail, where 0 asks for the first page; the accessors call it the
	 * last publish time.
	 */
	private long lastId = 0;

	public static MqGridView getListView(GoodsAllFragment f) { return f.gridView; }
	public static ArrayList<PostEntity> getPosts(GoodsAllFragment f) { return f.posts; }
	public static MyBaseAdapter getAdapter(GoodsAllFragment f) { return f.adapter; }
	public static long getLastPublishTime(GoodsAllFragment f) { return f.lastId; }
	public static void setLastPublishTime(GoodsAllFragment f, long time) { f.lastId = time; }
	public static void loadData(GoodsAllFragment f) { f.loadGoods(); }

	@Override
	public int getLayoutId() {
		return R.layout.fragment_goods_all;
	}

	@Override
	public void initComponents(View view) {
		gridView = (MqGridView) findView(R.id.taglist);
		gridView.setOnItemClickListener(this);
		gridView.setOnRefreshListener(new GoodsAllRefreshListener(this));
		gridView.setOnMoreListener(new GoodsAllLoadMoreListener(this));
	}

	@Override
	public void initData() {
		// Without a "label" argument nothing is requested and the grid stays empty. The adapter is
		// attached in either case, over the shared posts list.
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
			LabelNet.getInstance().getLabelDetail(new GoodsAllDataCallBack(this),
					label, lastId);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is used directly as the index into posts, so the grid's order must match the
		// list's.
		PostEntity post = posts.get(position);
		if (post != null) {
			Intent intent = new Intent(getActivity(), PostDetailActivity.class);
			intent.putExtra("id", post.getId());
			getActivity().startActivity(intent);
		}
	}
}
