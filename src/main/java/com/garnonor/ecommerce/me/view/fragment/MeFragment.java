/*
 * Shows the signed-in user's profile header above a grid of their posts, and turns menu taps and
 * chained activity results into navigation. initData registers for EventBus events, sets the
 * adapter, fills the header, loads posts cached from an earlier info request and then asks MeNet
 * for fresh user info at the current cursor. Login, profile, follow-count, chat-message and
 * new-post events then update loggedIn, userEntity, dtList and cursor in place. Listeners, the
 * adapter and callbacks in other classes reach that state through the public fields and the static
 * accessors at the end, so a change to those fields must keep the accessors consistent.
 */
package com.garnonor.ecommerce.me.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.BaseFragment;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.camera.model.FeedItem;
import com.garbera.camera.model.TagItem;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.common.eventbus.CareEvent;
import com.garnonor.ecommerce.common.eventbus.EventType;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.common.eventbus.MessageEvent;
import com.garnonor.ecommerce.common.eventbus.PostEvent;
import com.garnonor.ecommerce.common.eventbus.UserEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.LabelEntity;
import com.garnonor.ecommerce.community.view.activity.CommuGalleryActivity;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;
import com.garnonor.ecommerce.community.view.activity.PostNewActivity;
import com.garnonor.ecommerce.mall.view.activity.MyOrderActivity;
import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;
import com.garnonor.ecommerce.me.net.MeNet;
import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;
import com.garnonor.ecommerce.me.view.activity.MeActivity;
import com.garnonor.ecommerce.me.view.activity.MyCollectActivity;
import com.garnonor.ecommerce.me.view.activity.MyFriendsActivity;
import com.garnonor.framework.widget.AbsListView.MqGridView;
import com.garnonor.greendao.Message;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.MePostItemClickListener;
import unnamed.MeRefreshListener;
import unnamed.MeLoadMoreListener;
import unnamed.MePostAdapter;
import unnamed.UnreadCountRunnable;
import unnamed.MeInfoResponseCallBack;
import unnamed.ShowRedDotRunnable;
import unnamed.MeMenuClickListener;

/**
 * 我的界面
 */
public class MeFragment extends BaseFragment {
	private MqGridView gridView;
	private TextView nameText, descText, careQtyText, fansQtyText,
			loginHintText;
	private View statsView;
	private SimpleDraweeView avatarView;
	private ImageView loverIcon;
	private View noPostsView;
	/**
	 * Public along with dtList, loggedIn, cursor and userEntity; the static accessors below also
	 * return them, so other classes can change this state.
	 */
	public MyBaseAdapter<DTEntity> adapter;
	/**
	 * Backing list for adapter; each change to it in this class is followed by
	 * adapter.notifyDataSetChanged(), and any new change must do the same.
	 */
	public ArrayList<DTEntity> dtList = new ArrayList<DTEntity>();
	public boolean loggedIn = false;
	/**
	 * Paging value sent with loadUserInfo; reset to 0 whenever a login event changes loggedIn, and
	 * set from outside through setLastPublishTime.
	 */
	public long cursor = 0;
	private View footerView;
	public UserEntity userEntity;

	@Override
	public int getLayoutId() {
		return R.layout.me_fragment_layout;
	}

	@Override
	public void initComponents(View view) {
		// Snapshot of the stored user; onEventMainThread re-reads it on every event, so it can lag
		// the stored user only between events.
		userEntity = UserConfig.getInstance().getUserEntity();
		gridView = (MqGridView) findView(R.id.gridview);
		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 初始化listview
		footerView = mInflater.inflate(R.layout.ff_empty_footview_layout,
				gridView, false);
		View headerView = mInflater.inflate(R.layout.me_overview_layout,
				gridView, false);
		// Header and footer are attached to the inner grid here, before initData sets the adapter.
		gridView.getGridView().addHeaderView(headerView);
		gridView.getGridView().addFooterView(footerView);
		// The footer starts collapsed; setFooterVisible shows or hides it by height rather than by
		// visibility.
		setFooterVisible(false);
		nameText = (TextView) headerView.findViewById(R.id.name_text);
		descText = (TextView) headerView.findViewById(R.id.desc_text);
		careQtyText = (TextView) headerView.findViewById(R.id.care_qty);
		fansQtyText = (TextView) headerView.findViewById(R.id.fans_qty);
		loverIcon = (ImageView) headerView.findViewById(R.id.is_lover_icon);
		avatarView = (SimpleDraweeView) headerView
				.findViewById(R.id.avatar_view);
		loginHintText = (TextView) headerView.findViewById(R.id.login_hint_text);
		noPostsView = headerView.findViewById(R.id.no_posts_view);
		statsView = headerView.findViewById(R.id.fans_layout);
		// Every menu target shares one listener class told apart by the integer passed in; those
		// integers are matched inside MeMenuClickListener, so keep each one with its view when
		// moving views.
		avatarView.setOnClickListener(new MeMenuClickListener(this, 8));
		findView(R.id.try_buy_layout).setOnClickListener(
				new MeMenuClickListener(this,0));
		findView(R.id.my_order_layout).setOnClickListener(
				new MeMenuClickListener(this,1));
		headerView.findViewById(R.id.cares_layout).setOnClickListener(
				new MeMenuClickListener(this, 2));
		headerView.findViewById(R.id.fansLayout).setOnClickListener(
				new MeMenuClickListener(this, 3));
		headerView.findViewById(R.id.add_friend_layout).setOnClickListener(
				new MeMenuClickListener(this, 4));
		headerView.findViewById(R.id.my_collect_layout).setOnClickListener(
				new MeMenuClickListener(this, 5));
		headerView.findViewById(R.id.login_hint_text).setOnClickListener(
				new MeMenuClickListener(this, 6));
		headerView.findViewById(R.id.setting_layout).setOnClickListener(
				new MeMenuClickListener(this, 7));
		headerView.findViewById(R.id.eval_layout).setOnClickListener(
				new MeMenuClickListener(this, 9));
		headerView.findViewById(R.id.suggests_layout).setOnClickListener(
				new MeMenuClickListener(this, 10));
		// Login state comes only from whether a token is stored: an empty token means logged out.
		this.loggedIn = !StringUtils.isEmpty(UserConfig.getInstance()
				.getToken());
		gridView.setOnItemClickListener(new MePostItemClickListener(this));
		gridView.setOnRefreshListener(new MeRefreshListener(this));
		gridView.setOnMoreListener(new MeLoadMoreListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		// A new thread is started on every resume, so the unread count is worked out off the UI
		// thread.
		startUnreadCountThread();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void initData() {
		// Paired with unregister in onDestroy; both are needed so events stop reaching this
		// fragment once it is destroyed.
		EventBus.getDefault().register(this);
		int padding = DeviceUtils.dip2px(mContext, 10);
		adapter = new MePostAdapter(this, mContext, dtList,
				R.layout.common_postnews_item, padding);
		gridView.setAdapter(adapter);
		// The header is filled before the cache load so a logged-out user sees the placeholder
		// state at once; loadCachedPosts calls it again after replacing the posts.
		refreshUserView();
		loadCachedPosts();
		loadUserInfo();
		setNetWorkCheck(true);
	}

	/**
	 * 缓存中读取发表过的 文章
	 */
	private void loadCachedPosts() {
		// Only a logged-in user has a cache key, which is the info request URL with the user id
		// appended.
		if (loggedIn) {
			String json = RequestRecordDB.getRequestRecord("http://api.shop.example:13333/my/info_userId="
					+ userEntity.getId());
			if (!StringUtils.isEmpty(json)) {
				JSONObject obj = JSON.parseObject(json);
				JSONArray dtJsonArray = obj.getJSONArray("dt");
				// An empty "dt" array collapses the footer; a non-empty one replaces dtList
				// wholesale, so cached posts never merge with entries already shown.
				if (!dtJsonArray.isEmpty()) {
					String dtJson = dtJsonArray.toString();
					List<DTEntity> lists = JSON.parseArray(dtJson,
							DTEntity.class);
					if (lists != null && lists.size() > 0) {
						dtList.clear();
						dtList.addAll(lists);
						adapter.notifyDataSetChanged();
						refreshUserView();
					}
					// Example: 3 cached posts give a 43 dp footer; an empty parsed list leaves it
					// at height 0.
					if (dtList.size() == 0) {
						setFooterVisible(false);
					} else {
						setFooterVisible(true);
					}
				}else{
					setFooterVisible(false);
				}
			}
		}
	}

	/**
	 * Hides the footer by shrinking it to 0 px rather than making it GONE, so it stays in the
	 * grid; the visible height is 43 dp converted to pixels.
	 */
	private void setFooterVisible(boolean visi) {
		if (visi) {
			int height = DeviceUtils.dip2px(mContext, 43);
			setViewHeight(footerView, height);
		} else {
			setViewHeight(footerView, 0);
		}
	}

	private void setViewHeight(View view, int height) {
		// Requires the view to already carry layout params, which inflating it with the grid as
		// parent provides.
		ViewGroup.LayoutParams p = view.getLayoutParams();
		p.height = height;
		view.setLayoutParams(p);
	}

	/**
	 * 显示未读消息数
	 */
	private void startUnreadCountThread() {
		new Thread(new UnreadCountRunnable(this)).start();
	}

	/**
	 * 显示用户信息
	 */
	private void refreshUserView() {
		if (loggedIn) {
			gridView.setVisibility(View.VISIBLE);
			descText.setVisibility(View.VISIBLE);
			nameText.setVisibility(View.VISIBLE);
			loginHintText.setVisibility(View.GONE);
			statsView.setVisibility(View.VISIBLE);
			// The no-posts hint follows dtList, so callers must update dtList before calling this.
			if (dtList.size() == 0) {
				noPostsView.setVisibility(View.VISIBLE);
			} else {
				noPostsView.setVisibility(View.GONE);
			}
			showUserInfo();
		} else {
			avatarView.setImageURI(Uri.parse("res://res/"
					+ R.drawable.ff_defaultuserpic_insquare));
			noPostsView.setVisibility(View.VISIBLE);
			descText.setVisibility(View.GONE);
			nameText.setVisibility(View.GONE);
			loverIcon.setVisibility(View.GONE);
			loginHintText.setVisibility(View.VISIBLE);
			careQtyText.setText("0");
			fansQtyText.setText("0");
			statsView.setVisibility(View.GONE);
		}
	}

	private void showUserInfo() {
		// Reads only userEntity, so that field must be current before this runs; follow and fan
		// counts are formatted by NumsUtil.
		loverIcon.setVisibility(userEntity.getIslover() ? View.VISIBLE
				: View.GONE);
		nameText.setText(userEntity.getName());
		careQtyText.setText(NumsUtil.toNum(userEntity.getCare_qty()));
		fansQtyText.setText(NumsUtil.toNum(userEntity.getFans_qty()));
		descText.setText(userEntity.getDesc());
		// Without a picture URL the avatar falls back to a bundled default image.
		if (!StringUtils.isEmpty(userEntity.getPic())) {
			BaseAdapterHelper.displayImageUrlViewSize(avatarView,
					userEntity.getPic());
		} else {
			avatarView.setImageURI(Uri.parse("res://res/"
					+ R.drawable.ff_userdefaultpic));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any non-OK result is ignored, so a cancelled screen never moves the flow on.
		if (resultCode == Activity.RESULT_OK) {
			Intent intent;
			// Codes 20 to 27 each open their screen once a result comes back OK; the photo flow is
			// chained: 23 opens the gallery for 9162, the picked URI goes to photo processing for
			// 29, and that result's image and tags go to the post editor for 28, which reaches the
			// default branch here.
			switch (requestCode) {
			case 20:
				intent = new Intent(mActivity, ShoppingCartActivity.class);
				startActivity(intent);
				break;
			case 21:
				intent = new Intent(mActivity, MyOrderActivity.class);
				startActivity(intent);
				break;
			case 26:
				intent = new Intent(mActivity, MyFriendsActivity.class);
				// Extra "type" 0 (code 26) and 1 (code 27) open the same friends screen in two
				// modes.
				intent.putExtra("type", 0);
				startActivity(intent);
				break;
			case 27:
				intent = new Intent(mActivity, MyFriendsActivity.class);
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			case 24:
				intent = new Intent(mActivity, AddFriendActivity.class);
				startActivity(intent);
				break;
			case 22:
				intent = new Intent(mActivity, MyCollectActivity.class);
				startActivity(intent);
				break;
			case 23:
				intent = new Intent(mActivity, CommuGalleryActivity.class);
				startActivityForResult(intent, 9162);
				break;
			case 25:
				intent = new Intent(mActivity, MeActivity.class);
				startActivity(intent);
				break;
			case 9162:
				// A missing intent or URI ends the photo flow without any message.
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						intent = new Intent(mActivity,
								PhotoProcessActivity.class);
						intent.setData(uri);
						startActivityForResult(intent, 29);
					}
				}
				break;
			case 29:
				FeedItem item = data.getParcelableExtra("data");
				if (item != null) {
					String imagePath = item.getImgPath();
					ArrayList<LabelEntity> labelEntities = new ArrayList<LabelEntity>();
					// Each tag is copied field by field into a LabelEntity carrying the shared
					// image path, giving one label per tag; no tags give an empty label list.
					ArrayList<TagItem> list = (ArrayList<TagItem>) item.getTagList();
					if (list != null && !list.isEmpty()) {
						for (TagItem tagItem : list) {
							if (item != null) {
								LabelEntity labelEntity = new LabelEntity();
								labelEntity.setPic(imagePath);
								labelEntity.setProduct(tagItem.getProduct());
								labelEntity.setDefined(tagItem.getDefined());
								labelEntity.setX(tagItem.getX());
								labelEntity.setPrice(tagItem.getPrice());
								labelEntity.setBrand(tagItem.getBrand());
								labelEntity.setCurrency(tagItem
										.getCurrency());
								labelEntity.setStyle(tagItem.getStyle());
								labelEntity.setY(tagItem.getY());
								labelEntities.add(labelEntity);
							}
						}
					}
					// The editor opens only when the processed item has a non-empty image path.
					if (imagePath != null
							&& !StringUtils.isEmpty(imagePath)) {
						intent = new Intent(mActivity, PostNewActivity.class);
						intent.putExtra("image", imagePath);
						intent.putParcelableArrayListExtra("labels",
								labelEntities);
						startActivityForResult(intent, 28);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 获取用户信息
	 */
	public void loadUserInfo() {
		// Logged-out users send no request; the current cursor is sent as the paging position.
		if (loggedIn) {
			MeNet.getInstance().getUserInfo(new MeInfoResponseCallBack(this),
					cursor);
		}
	}

	@Subscribe
	public void onEventMainThread(Object event) {
		// Every event, of any kind, first reloads userEntity from UserConfig, so each branch below
		// works on the stored user.
		UserEntity user = UserConfig.getInstance().getUserEntity();
		userEntity = user;
		if (event instanceof LoginEvent) {
			LoginEvent loginEvent = (LoginEvent) event;
			// Event types 10 and 20 clear posts, cursor and footer and show the logged-out header;
			// type 2 changes nothing beyond the reload above; any other type marks the user logged
			// in, re-enables load-more and fetches info from cursor 0.
			if (loginEvent.eventType == 10
					|| loginEvent.eventType == 20) {
				loggedIn = false;
				cursor = 0;
				dtList.clear();
				setFooterVisible(false);
				adapter.notifyDataSetChanged();
				refreshUserView();
			} else {
				if (loginEvent.eventType != 2) {
					loggedIn = true;
					cursor = 0;
					gridView.setCanLoadMore(true);
					refreshUserView();
					loadUserInfo();
				}
			}
		} else if (event instanceof UserEvent) {
			// 更新用户信息
			showUserInfo();
		} else if (event instanceof CareEvent) {
			CareEvent careEvent = (CareEvent) event;
			ArrayList<UserEntity> users = careEvent.getUserEntities();
			if (users != null && users.size() > 0) {
				// Example: care_qty 5 and an event with 2 users gives 7 for type 1 and 3 for any
				// other type; the result is saved back to UserConfig because the next event
				// reloads userEntity from there.
				int careCount = users.size();
				int count = userEntity.getCare_qty();
				if (careEvent.getType() == 1) {
					userEntity.setCare_qty(count + careCount);
				} else {
					userEntity.setCare_qty(count - careCount);
				}
				UserConfig.getInstance().setUserEntity(userEntity);
				careQtyText.setText(NumsUtil.toNum(userEntity.getCare_qty()));
			}
		} else if (event instanceof MessageEvent) {
			// 有新的聊天消息
			MessageEvent messageEvent = (MessageEvent) event;
			ArrayList<Message> messageList = messageEvent.getDatas();
			// Only type 0 with at least one message shows the red dot, and the dot update is
			// posted to the activity's UI thread.
			if (messageEvent.type == 0 && messageList.size() > 0) {
				mActivity.runOnUiThread(new ShowRedDotRunnable(this));
			}
		}else if (event instanceof PostEvent) {
			// 有新增的文章消息
			PostEvent postEvent = (PostEvent) event;
			EventType type = postEvent.getType();
			// A new post goes to the front of the grid and hides the no-posts hint; the footer
			// height is left as it was.
			if(type == EventType.ADD){
			    DTEntity dt= postEvent.getDt();
				if(dt!=null){
					dtList.add(0, dt);
					adapter.notifyDataSetChanged();
					noPostsView.setVisibility(View.GONE);
			     	gridView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Static accessors let the listeners, adapter and callbacks in other classes read and change
	 * this fragment; every Context and Activity getter here returns the same host activity.
	 */
	public static boolean isLogin(MeFragment f) { return f.loggedIn; }
	public static Context getContext(MeFragment f) { return f.mActivity; }
	public static Context getHostContext(MeFragment f) { return f.mActivity; }
	public static Activity getHostActivity(MeFragment f) { return f.mActivity; }
	public static Context getAddFriendContext(MeFragment f) { return f.mActivity; }
	public static Context getAddFriendLoginContext(MeFragment f) { return f.mActivity; }
	public static Context getCartContext(MeFragment f) { return f.mActivity; }
	public static Context getCartLoginContext(MeFragment f) { return f.mActivity; }
	public static Context getCollectContext(MeFragment f) { return f.mActivity; }
	public static Context getCollectLoginContext(MeFragment f) { return f.mActivity; }
	public static Context getFansContext(MeFragment f) { return f.mActivity; }
	public static Context getFansLoginContext(MeFragment f) { return f.mActivity; }
	public static Context getFollowContext(MeFragment f) { return f.mActivity; }
	public static Context getFollowLoginContext(MeFragment f) { return f.mActivity; }
	public static Context getGalleryContext(MeFragment f) { return f.mActivity; }
	public static Context getGalleryLoginContext(MeFragment f) { return f.mActivity; }
	public static Context getLoginContext(MeFragment f) { return f.mActivity; }
	public static Context getMessageContext(MeFragment f) { return f.mActivity; }
	public static Context getOrderContext(MeFragment f) { return f.mActivity; }
	public static Context getOrderLoginContext(MeFragment f) { return f.mActivity; }
	public static Context getProfileContext(MeFragment f) { return f.mActivity; }
	public static Context getProfileLoginContext(MeFragment f) { return f.mActivity; }
	public static Context getSettingContext(MeFragment f) { return f.mActivity; }
	public static UserEntity getUserEntity(MeFragment f) { return f.userEntity; }
	public static MqGridView getListView(MeFragment f) { return f.gridView; }
	public static ArrayList<DTEntity> getDtList(MeFragment f) { return f.dtList; }
	public static MyBaseAdapter<DTEntity> getDtAdapter(MeFragment f) { return f.adapter; }
	/**
	 * getPublishTime and setLastPublishTime read and write cursor, the paging value that
	 * loadUserInfo sends.
	 */
	public static long getPublishTime(MeFragment f) { return f.cursor; }
	public static void setLastPublishTime(MeFragment f, long time) { f.cursor = time; }
	public static void loadData(MeFragment f) { f.loadUserInfo(); }
	public static void onDataLoaded(MeFragment f) { f.refreshUserView(); }
	public static void refreshUserInfo(MeFragment f) { f.showUserInfo(); }
	public static void setEmptyViewVisible(MeFragment f, boolean visible) { f.setFooterVisible(visible); }
	/**
	 * Searches from the root view that holds the header, so the dot can be found even when it sits
	 * outside the header.
	 */
	public static View getRedDot(MeFragment f) { return f.nameText.getRootView().findViewById(R.id.me_message_dot); }
}
