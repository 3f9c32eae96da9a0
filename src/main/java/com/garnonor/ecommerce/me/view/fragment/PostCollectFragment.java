/*
 * Shows the current user's collected posts through the generic MyListFragment, supplying row
 * rendering, item layouts, a spacer header, item clicks and an identity test. Refresh loads from
 * cursor 0 and load-more from the cursor the base class passes; both requests go to CommuNet with
 * the stored uid, and PostCollectCallBack2 is given the same cursor.
 */
package com.garnonor.ecommerce.me.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.view.fragment.MyListFragment;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.LabelEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.net.CommuNet;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;

import java.util.ArrayList;

import unnamed.PostCollectCallBack2;

/**
 * 文章收藏界面
 */
public class PostCollectFragment extends MyListFragment<DTEntity> {

	@Override
	public void render(BaseAdapterHelper helper, DTEntity entity) {
		// Rendering is handed to AdapterFactory with the post info and its labels.
		PostEntity info = entity.getInfo();
		ArrayList<LabelEntity> labels = entity.getP_label();
		AdapterFactory.renderDynamicEntity(mActivity, mInflater, helper, info, labels,
				true,true);
	}

	@Override
	public void onItemClick(int position, DTEntity entity) {
		PostEntity info = entity.getInfo();
		// Opens the detail screen using the post's id.
		Intent intent = new Intent(mActivity, PostDetailActivity.class);
		intent.putExtra("id", info.getId());
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		loadPosts(0);
	}

	@Override
	public void loadMore(long cursor) {
		loadPosts(cursor);
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.post_collect_item_layout;
	}

	@Override
	public int getListFooterEmptyViewId() {
		return R.layout.ff_empty_footview_layout;
	}

	@Override
	public int getEmptyViewId() {
		return R.layout.ff_empty_layout;
	}

	@Override
	public View getHeaderView() {
		return createHeaderView();
	}

	/**
	 * Two entries match when both are null, both lack info, or both infos share a non-null id.
	 * Example: ids 7 and 7 match; a null id on the first entry never matches, even against another
	 * null id.
	 */
	@Override
	public boolean isEqual(DTEntity first, DTEntity second) {
		boolean equal = true;
		if (first == null && second == null) {
			equal = true;
		} else if (first == null || second == null) {
			equal = false;
		} else {
			PostEntity p1 = first.getInfo();
			PostEntity p2 = second.getInfo();
			if ((p1 == null && p2 == null)
					|| (p1 != null && p2 != null && p1.getId() != null && p1
							.getId().equals(p2.getId()))) {
				equal = true;
			} else {
				equal = false;
			}
		}
		return equal;
	}

	/**
	 * 加载收藏的通告
	 */
	private void loadPosts(long cursor) {
		CommuNet.getInstance().getMyCollectPosts(new PostCollectCallBack2(this,cursor),
				UserConfig.getInstance().getUid(),cursor);
	}

	private View createHeaderView() {
		// A 10 dp spacer in the background color; AbsListView.LayoutParams are used because the
		// view is added as a list header.
		View v = new View(mActivity);
		v.setBackgroundResource(R.color.ff_background_color);
		AbsListView.LayoutParams p = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				DeviceUtils.dip2px(mContext, 10));
		v.setLayoutParams(p);
		return v;
	}

	public static Activity getHostActivity(PostCollectFragment f) { return f.mActivity; }
}
