/*
 * Lists the posts a given user has liked, requested page by page only after setUserId supplies a
 * non-empty id. The adapter is built with both flags true, and errors and empty results share one
 * layout.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.content.Context;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.net.UserNet;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;

import java.util.ArrayList;

import unnamed.MyLikesCallBack;

public class MyLikesFragment extends PostListFragment {

	private String userId;
	public static Context getFragmentContext(MyLikesFragment f) { return f.mContext; }
	@Override
	public void loadData(long time) {
		// With no user id the request is skipped and the list stays as it was. The viewer's own
		// uid is sent alongside the profile id.
		if(!StringUtils.isEmpty(userId))
		UserNet.getInstance().getUserLikes(new MyLikesCallBack(this, time), userId,UserConfig.getInstance().getUid(), time);
	}

	@Override
	public MyBaseAdapter getMyAdapter(ArrayList<DTEntity> posts) {
		return AdapterFactory.getPostAdapter(getActivity(), mInflater, posts, true,true);
	}

	@Override
	public int getErrorViewId() {
		return R.layout.layout_normal_empty;
	}

	@Override
	public int getEmptyViewId() {
		return R.layout.layout_normal_empty;
	}
	
	/**
	 * Empty ids and repeats are ignored, so an id once set can be changed but never cleared.
	 * Setting it does not reload the list.
	 */
	public void setUserId(String userId){
		if(!StringUtils.isEmpty(userId)&&!userId.equals(this.userId))
		  this.userId = userId;
	}
}
