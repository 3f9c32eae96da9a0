/*
 * Lists followed users or fans in a pull-to-refresh list, chosen by the "type" argument, and keeps
 * follow flags in step with follow events. initComponents reads type, otherId and userId from the
 * arguments and wires the refresh, load-more and item listeners; initData binds the adapter, shows
 * a loading animation and requests the current page from MeNet. Callbacks in other classes drive
 * paging through getNextCursor, setNextCursor and advanceCursor, and pick the empty view through
 * setListViewState.
 */
package com.garnonor.ecommerce.me.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.basecode.ui.NothingView;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.CareEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.me.net.MeNet;
import com.garnonor.framework.widget.AbsListView.MqListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.MyFriendRefreshListener;
import unnamed.MyFriendLoadMoreListener;
import unnamed.MyFriendItemClickListener;
import unnamed.MyFriendAdapter;
import unnamed.MyFriendListCallBack;
import unnamed.RecmdUsersClickListener2;

/**
 * 我的好友界面
 */
public class MyFriendFragment extends BaseFragment {
	private MqListView listView;
	private MyBaseAdapter<UserEntity> adapter;
	private ArrayList<UserEntity> userList = new ArrayList<UserEntity>();
	private int type;
	private int page = 0;
	private int otherId;
	private String userId;

	@Override
	public int getLayoutId() {
		return R.layout.my_friends_layout;
	}

	/* (non-Javadoc)
	 * @see com.garbera.basecode.ui.BaseFragment#initComponents(android.view.View)
	 */
	@Override
	public void initComponents(View view) {
	  // Arguments must be set on this fragment; missing keys default to type 0, otherId 0 and an
	  // empty userId.
	  this.type = this.getArguments().getInt("type",0);
	  this.otherId = this.getArguments().getInt("otherId",0);
	  this.userId = this.getArguments().getString("userId","");
	  listView =  (MqListView) findView(R.id.listview);
	  listView.setOnRefreshListener(new MyFriendRefreshListener(this)); 
	  listView.setOnMoreListener(new MyFriendLoadMoreListener(this));
	  listView.setOnItemClickListener(new MyFriendItemClickListener(this));
	}


	/* (non-Javadoc)
	 * @see com.garbera.basecode.ui.BaseFragment#initData()
	 */
	@Override
	public void initData() {
		adapter  = new MyFriendAdapter(this, mActivity, userList, R.layout.square_user_item_layout);
		listView.setAdapter(adapter);
		showGifLoading(listView);
		loadFriends();
		EventBus.getDefault().register(this);
	}
	
	
	private void loadFriends(){
		// Sends type, userId, the current page and otherId; page stays at whatever the callbacks
		// last set.
		MeNet.getInstance().getCareLists(new MyFriendListCallBack(this), type,userId, page, otherId);
	}
	
	
	/**
	 * emptyType 0 on the follow list (type 0) offers an action leading to recommended users; any
	 * non-zero emptyType shows the fans message and icon; emptyType 0 on another list type keeps
	 * the default empty view.
	 */
	private void showEmptyView(int emptyType){
		listView.showEmpty();
		NothingView empty = listView.getEmptyView();
		if(emptyType == 0){
			if(this.type == 0){
				empty.setImage(R.drawable.ff_myfriendlist_none_icon);
				empty.setTvAction("\u67e5\u770b\u63a8\u8350\u7528\u6237");
				empty.setToDo(new RecmdUsersClickListener2(this));
				empty.imageMarginLeft(DeviceUtils.dip2px(mContext, 10));
				empty.setMessage("\u4f46\u8fd9\u91cc\u6709\u5f88\u591a\u633a\u9177\u7684\u4eba\u54e6~(\uffe2_\uffe2)");
			}
		}else{
			empty.setMessage(mContext.getString(R.string.xx_fans_x_nums_empty_xxx_empty_fans_qty_user));
			empty.setImage(R.drawable.ff_myfans_none_icon);
		}
	}
	
 
	@Subscribe
	public void onEventMainThread(Object event){
		if(event instanceof CareEvent){
			CareEvent e = (CareEvent)event;
			ArrayList<UserEntity> users = e.getUserEntities();
			if(users!=null && users.size()>0){
			 // A single user updates the iscare flag of every entry with the same id; if none
			 // matched, a follow (event type 1) on the follow list adds that user at the top.
			 if(users.size() == 1){
				 UserEntity user1 = users.get(0);
				 int s = userList.size();
				 int index = -1;
				 for(int i=0;i<s;i++){
			    	 UserEntity user2 =  userList.get(i);
			    	 if(user2.getId().equals(user1.getId())){
			    		 user2.setIscare(user1.iscare());
			    		 index = i;
			    	 }
			     }
				 if(index == -1 && e.getType() == 1 && type == 0){
					 userList.add(0, user1); 
				 }
			 }else{ 
				 // Several users are appended to the follow list, while other lists only get their
				 // iscare flags updated by id.
				 if(type == 0){
					 userList.addAll(users); 
				 }else{
					 for(UserEntity user1:users){
						 for(UserEntity user2:userList){
							 if(user1.getId().equals(user2.getId())){
					    		 user2.setIscare(user1.iscare());
							 }
						 }
					 }
				 } 
			 }
			  adapter.notifyDataSetChanged(); 
			}
			// Runs even when the event carried no users, hiding the empty view whenever entries
			// exist.
			if(userList.size()>0){
				listView.hideEmpty();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public static Context getCareFailToastContext(MyFriendFragment f) { return f.mActivity; }
	public static Activity getCareResultContext(MyFriendFragment f) { return f.mActivity; }
	public static Context getNetErrorMessageContext(MyFriendFragment f) { return f.mActivity; }
	public static Context getNetErrorToastContext(MyFriendFragment f) { return f.mActivity; }
	public static Context getNetCheckContext(MyFriendFragment f) { return f.mActivity; }
	public static Activity getCareBtnContext(MyFriendFragment f) { return f.mActivity; }
	public static Context getItemClickContext(MyFriendFragment f) { return f.mActivity; }
	public static Context getListFailToastContext(MyFriendFragment f) { return f.mActivity; }
	public static Context getRecommendContext(MyFriendFragment f) { return f.mActivity; }
	public static ArrayList<UserEntity> getFriendList(MyFriendFragment f) { return f.userList; }
	public static MyBaseAdapter<UserEntity> getFriendAdapter(MyFriendFragment f) { return f.adapter; }
	public static MqListView getRefreshLayout(MyFriendFragment f) { return f.listView; }
	public static void resetRefreshLayout(MyFriendFragment f, View listView) { f.hideGifLoading(listView); }
	/**
	 * page starts at 0 and changes only through these accessors; advanceCursor moves to the next
	 * page.
	 */
	public static int getNextCursor(MyFriendFragment f) { return f.page; }
	public static void setNextCursor(MyFriendFragment f, int page) { f.page = page; }
	public static void advanceCursor(MyFriendFragment f) { f.page++; }
	public static void loadFriendList(MyFriendFragment f) { f.loadFriends(); }
	/**
	 * An empty list shows the empty view chosen by this fragment's type; otherwise the empty view
	 * is hidden.
	 */
	public static void setListViewState(MyFriendFragment f, int state) {
		if (f.userList.isEmpty()) {
			f.showEmptyView(f.type);
		} else {
			f.listView.hideEmpty();
		}
	}
}
