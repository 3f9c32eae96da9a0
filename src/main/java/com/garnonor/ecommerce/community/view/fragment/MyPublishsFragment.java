/*
 * Lists the posts a given user has published, paging through the user-index request once a
 * non-empty id is set. It also holds a BodyRender that code outside the class can fetch to render
 * a user entity.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.content.Context;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.net.UserNet;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;

import java.util.ArrayList;

import unnamed.MyPublishsCallBack;

public class MyPublishsFragment extends PostListFragment {

	/**
	 * Stays null unless setBodyRender is called. The profile header sets it when it builds this
	 * list.
	 */
	private BodyRender bodyRender;

	private String userId;
	public static BodyRender getBodyRender(MyPublishsFragment f) { return f.bodyRender; }
	public static Context getFragmentContext(MyPublishsFragment f) { return f.mContext; }

	@Override
	public void loadData(long time) {
		if(!StringUtils.isEmpty(userId))
		UserNet.getInstance().getUserIndex(new MyPublishsCallBack(this, time), userId, UserConfig.getInstance().getUid(),time);
	}

	@Override
	public MyBaseAdapter getMyAdapter(ArrayList<DTEntity> posts) {
		// Unlike the likes list, this adapter is built with both flags false.
		return AdapterFactory.getPostAdapter(getActivity(), mInflater, posts, false,false);
	}

	@Override
	public int getErrorViewId() {
		return R.layout.layout_normal_empty;
	}

	@Override
	public int getEmptyViewId() {
		return R.layout.layout_normal_empty;
	}

	public void setBodyRender(BodyRender bodyRender) {
		this.bodyRender = bodyRender;
	}
	
	/**
	 * Same rules as the likes list: empty and repeated ids are ignored, and nothing reloads here.
	 */
	public void setUserId(String userId){
		if(!StringUtils.isEmpty(userId)&&!userId.equals(this.userId))
		  this.userId = userId;
	}

	/**
	 * Callback that takes a user entity. Each implementation decides what to draw with it.
	 */
	public interface BodyRender {
		public void renderBody(UserEntity entity);
	}	
}
