/*
 * Shows the followed-users feed: a header holding a list of users and a menu bar, above the post
 * list managed by SwipeListFragment. loadData asks for a page by a publish-time cursor. The first
 * page is drawn from the cached response in RequestRecordDB, then requested again through HomeNet.
 * applyFocusData replaces the user list from "userinfo" and appends posts from "dt", moving the
 * cursor only for network data. CareEvents update the users' follow flags, and onResume drops
 * users marked as followed.
 */
package com.garnonor.ecommerce.home.view.fragment;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.MenuBar;
import com.garbera.framework.widget.noscroll.NoScrollListView;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.common.eventbus.CareEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.community.view.fragment.SwipeListFragment;
import com.garnonor.ecommerce.home.net.HomeNet;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.FocusUserItemClickListener;
import unnamed.RecmdUsersClickListener;
import unnamed.FocusDataCallBack;

/**
 * 关注页
 */
public class FocusFragment extends SwipeListFragment {
	private NoScrollListView listView;
	private MyBaseAdapter adapter2;
	private MenuBar menuBar;
	/**
	 * Shared with adapter2, so each change to it is followed by notifyDataSetChanged.
	 */
	private ArrayList<UserEntity> userList = new ArrayList();
	private View headerView;

	public static Context getHostContext(FocusFragment f) { return f.mContext; }
	public static ArrayList<UserEntity> getUsers(FocusFragment f) { return f.userList; }
	/**
	 * Static accessors expose the context, the user list and applyFocusData to code outside this
	 * class.
	 */
	public static void parseData(FocusFragment f, JSONObject rs, long timestamp, boolean fromCache) { f.applyFocusData(rs, timestamp, fromCache); }

	@Override
	public void initComponents(View view) {
		super.initComponents(view);
		initHeader();
	}

	@Override
	public void initData() {
		// Registers for CareEvents on EventBus (unregistered in onDestroy) and binds the header
		// user list to adapter2 over userList.
		EventBus.getDefault().register(this);
		adapter2 = AdapterFactory.getUserListAdapter(getActivity(), userList,
				null);
		listView.setAdapter(adapter2);
		listView.setOnItemClickListener(new FocusUserItemClickListener(this));
		super.initData();
	}

	@Override
	public void loadData(long next) {
		// next is the publish-time cursor; 0 asks for the first page.
		loadFocusPage(next);
	}

	@Override
	public boolean IsKeepHeadWhileEmpty() {
		return true;
	}

	@Override
	public MyBaseAdapter getMyAdapter(ArrayList<DTEntity> data) {
		return AdapterFactory.getPostAdapter(getActivity(), mInflater, data,
				true, false);
	}

	/** 初始化头部的用户列表和菜单 */
	private void initHeader() {
		headerView = mInflater.inflate(R.layout.header_focus, null);
		addHeadView(headerView);
		listView = (NoScrollListView) headerView
				.findViewById(R.id.userlist_focus);
		menuBar = (MenuBar) headerView.findViewById(R.id.menuBar_focus);
		menuBar.setOnClickListener(new RecmdUsersClickListener(this));

	}

	private void loadFocusPage(final long timestamp) {
		// For the first page, the cached JSON is drawn at once with fromCache true, so the screen
		// fills before the network answers; later pages go only to the network.
		if (timestamp == 0) {
			String record = RequestRecordDB
					.getRequestRecord("http://api.example:13333/home/careindex");
			JSONObject res = JSON.parseObject(record);
			applyFocusData(res, timestamp, true);
		}
		HomeNet.getInstance().getFocus(new FocusDataCallBack(this, timestamp),
				UserConfig.getInstance().getUid(), timestamp);
	}

	/**
	 * A null response changes nothing. Each response that has "userinfo" replaces the user list
	 * instead of merging into it, and the header dividers are hidden when the list comes back
	 * empty.
	 */
	private void applyFocusData(JSONObject rs, long timestamp,
			boolean fromCache) {
		if (rs != null) {
			if (rs.containsKey("userinfo")) {
				String users = rs.getString("userinfo");
				ArrayList<UserEntity> list = (ArrayList<UserEntity>) JSON
						.parseArray(users, UserEntity.class);
				userList.clear();
				if (list != null) {
					userList.addAll(list);
				}
				adapter2.notifyDataSetChanged();
				if (userList.isEmpty()) {
					headerView.findViewById(R.id.divider1).setVisibility(
							View.GONE);
					headerView.findViewById(R.id.divider2).setVisibility(
							View.GONE);
				} else {
					headerView.findViewById(R.id.divider1).setVisibility(
							View.VISIBLE);
					headerView.findViewById(R.id.divider2).setVisibility(
							View.VISIBLE);
				}

			}
			// Posts are appended through addData with the page timestamp. For network data, the
			// cursor becomes the publish time of the last post that has info, scanning backwards.
			// With three posts where the last has no info, the second post's time is used. Cached
			// data never moves the cursor, so the next network response sets it.
			if (rs.containsKey("dt")) {
				String dts = rs.getString("dt");
				ArrayList<DTEntity> postList = (ArrayList<DTEntity>) JSON
						.parseArray(dts, DTEntity.class);
				if (postList != null) {
					addData(postList, timestamp);
					if (!fromCache) {
						DTEntity post = null;
						for (int i = postList.size(); i > 0; i--) {
							post = postList.get(i - 1);
							if (post != null && post.getInfo() != null) {
								setNext(post.getInfo().getPublish_time());
								break;
							}
						}
					}
				}
			}
		}
	}

	@Subscribe
	public void onEventMainThread(Object event) {
		if (event instanceof CareEvent) {
			CareEvent careEvent = (CareEvent) event;
			ArrayList<UserEntity> follows = careEvent.getUserEntities();
			if (follows != null && follows.size() > 0) {
				follows.size();

				if (userList != null) {
					for (UserEntity follow : follows) {
						if (follow != null) {
							String uid = follow.getId();
							if (uid != null) {
								for (UserEntity user : userList) {
									if (user != null) {
										if (uid.equals(user.getId())) {
											user.setIscare(follow.iscare());
										}
									}
								}
							}
						}
					}
				}
				if (adapter2 != null) {
					adapter2.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * 移除界面上已被关注的用户
	 */
	private void removeUncaredUsers() {
		// Removes entries whose iscare() is true, and null entries. They are collected first so
		// that userList is not modified while it is being iterated; the dividers are then updated
		// the same way as in applyFocusData.
		if (userList != null) {
			ArrayList<UserEntity> toRemove = new ArrayList<UserEntity>();
			for (UserEntity user : userList) {
				if (user != null) {
					if (user.iscare()) {
						toRemove.add(user);
					}
				} else {
					toRemove.add(user);
				}
			}
			for (UserEntity user : toRemove) {
				userList.remove(user);
			}
			if (!toRemove.isEmpty() && adapter2 != null) {
				adapter2.notifyDataSetChanged();
			}
		}
		if (headerView != null) {
			if (userList.isEmpty()) {
				headerView.findViewById(R.id.divider1).setVisibility(
						View.GONE);
				headerView.findViewById(R.id.divider2).setVisibility(
						View.GONE);
			} else {
				headerView.findViewById(R.id.divider1).setVisibility(
						View.VISIBLE);
				headerView.findViewById(R.id.divider2).setVisibility(
						View.VISIBLE);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after the base onResume, so users followed while away are gone when the user
		// returns.
		removeUncaredUsers();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
