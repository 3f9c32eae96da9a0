/*
 * Lists the user's shipping addresses for picking one, starting from the selection passed in the
 * Intent's "address" extra. initData registers with EventBus, requests the list through
 * CosmeticsNet and binds an adapter over the addresses field. onEventMainThread then removes,
 * re-defaults, updates or appends entries for event types 0 to 3 and notifies the adapter.
 * Deleting the currently selected address records a RESULT_OK result carrying the replacement
 * selection. Empty states use the MqListView's own empty view, where refreshEmptyView chooses
 * between a no-address message and a network error; onDestroy unregisters from EventBus.
 */
package com.garnonor.ecommerce.mall.view.activity.address;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.ui.NothingView;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.AddressEvent;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AbsListView.MqListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.AddressSelectAddClickListener;
import unnamed.AddressSelectAdapter;
import unnamed.AddressSelectItemClickListener;
import unnamed.AddressSelectLoadCallBack;
import unnamed.AddressSelectManageClickListener;
import unnamed.AddressSelectRefreshListener;

public class AddressSelectActivity extends BaseActivity { //选择收货地址页

	private MqListView listView;
	private ArrayList<AddressEntity> addresses = new ArrayList<AddressEntity>();
	private MyBaseAdapter<AddressEntity> adapter;
	/**
	 * Starts as the "address" extra, which may be null; only its addr_id is compared when an entry
	 * is deleted.
	 */
	private AddressEntity selectedAddress;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_address_select;
	}

	@Override
	protected void initComponents() { //初始化
		selectedAddress = this.getIntent().getParcelableExtra("address");  //传递地址参数
		
		mTitleBar.setTitle("选择收货地址");
		mTitleBar.setRightText("管理");
		
		mTitleBar.setRightBtnClickListener(new AddressSelectManageClickListener(this));
		
		listView = (MqListView) findView(R.id.addressMagListView1); //listview
		listView.setOnItemClickListener(new AddressSelectItemClickListener(this));
		
		findViewById(R.id.addressMagImageView2).setOnClickListener(new AddressSelectAddClickListener(this));
		
		// Pull refresh starts disabled; the refresh listener is still attached and handed this
		// activity.
		listView.setCanReflesh(false);
		listView.setOnRefreshListener(new AddressSelectRefreshListener(this));
	}

	@Override
	protected void initData() {
		EventBus.getDefault().register(this); //地址事件管理(删除、更新、设置默认、修改、新增)
		
		loadAddresses();
		// Uses the same row layout as the management page, and the adapter is handed this
		// activity.
		adapter = new AddressSelectAdapter(this, mActivity, addresses, R.layout.list_item_address_select);
		listView.setAdapter(adapter);
	}


	//获取收货地址
	private void loadAddresses() {
		showGifLoading();
		CosmeticsNet.getInstance().getAddressLists(new AddressSelectLoadCallBack(this));
	}
	
	
    @Subscribe
    public void onEventMainThread(AddressEvent event){ //接收Notice 广播
    	
    	AddressEntity updateAddress = event.getmAddressEntity();
		if (event.eventType == 0) { //删除返回0
			//移除元素
			int size = addresses.size();
			int removeIndex = -1;
			for (int i = 0; i<size; i++) {
				// Keeps the last matching index, or -1 when no entry has the event's addr_id.
				removeIndex = updateAddress.getAddr_id() == addresses.get(i).getAddr_id() ? i : removeIndex;
			}
			
			if (removeIndex != -1) { //之间应该有对应的元素
				AddressEntity removeAddress = addresses.remove(removeIndex);
				if (removeAddress.is_default() == true && addresses.size() > 0) { //设为默认
						addresses.get(0).setIs_default(true);
				}
				
				//当删除选中地址 则默认使用地址数组第1个元素或者为空
				if (selectedAddress != null && selectedAddress.getAddr_id() == updateAddress.getAddr_id()) { //如果删除元素为当前选中元素
					Intent intent = new Intent();
					if (addresses.size() > 0) { //删除地址后还有其他可选
						selectedAddress = addresses.get(0);
					} else { //删除地址后已经没有地址可用了
						selectedAddress = null;
					}
					intent.putExtra("address", selectedAddress);
					setResult(Activity.RESULT_OK, intent);
				}
			}
			// Called with 0 so an emptied list shows the no-address message rather than the
			// network error.
			refreshEmptyView(0);
			adapter.notifyDataSetChanged();
		}
		
		if (event.eventType == 1) { //设置默认地址
			AddressEntity firstAddress = null;
			// The loop does not stop at the match, so every entry is cleared and only the match is
			// flagged default before it moves to index 0.
			for (AddressEntity addressEntity : addresses) {
				addressEntity.setIs_default(false);
				// Selection flags are cleared on every entry as well.
				addressEntity.setSelect(false);
				if (addressEntity.getAddr_id() == updateAddress.getAddr_id()) {
					firstAddress = addressEntity;
					firstAddress.setIs_default(true);
				}
			}
			if (firstAddress != null) {
				addresses.remove(firstAddress);
				addresses.add(0, firstAddress);
			}
			adapter.notifyDataSetChanged();
		}
		
		if (event.eventType == 2) { //更新地址
			// Copies ten fields onto matching entries; is_default and select are left unchanged,
			// so the entry keeps its position.
			for (AddressEntity addressEntity : addresses) {
				if (addressEntity.getAddr_id() == updateAddress.getAddr_id()) {
					//更新各个地址字段-name  phone zipcode 以及地址
					addressEntity.setDistrict_cn(updateAddress.getDistrict_cn());
					addressEntity.setDistrict_id(updateAddress.getDistrict_id());
					addressEntity.setCity_cn(updateAddress.getCity_cn());
					addressEntity.setCity_id(updateAddress.getCity_id());
					addressEntity.setProvince_cn(updateAddress.getProvince_cn());
					addressEntity.setProvince_id(updateAddress.getProvince_id());
					addressEntity.setConsignee(updateAddress.getConsignee());
					addressEntity.setZipCode(updateAddress.getZipCode());
					addressEntity.setMobile(updateAddress.getMobile());
					addressEntity.setAddress(updateAddress.getAddress());
				}
			}
			adapter.notifyDataSetChanged();
		}
		
		if (event.eventType == 3) { //新增收货地址
			// The first address added to an empty list becomes the default; it is appended at the
			// end, and the empty view is refreshed with 0.
			if (addresses.size() == 0) {//如果用户第一次添加地址默认
				updateAddress.setIs_default(true);
			}
			addresses.add(updateAddress);
			adapter.notifyDataSetChanged();
			
			refreshEmptyView(0);
		}
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);//反注册EventBus(防止内存泄漏 activity 被订阅者引用) 
	}
	
	private void refreshEmptyView(int msg) { //刷新空视图, msg为0时表示没有地址, 否则表示网络错误
		if (addresses.size() > 0) { //地址不为空
			// The addressSelectLinearLayout1 panel is hidden whenever there are addresses.
			findViewById(R.id.addressSelectLinearLayout1).setVisibility(View.GONE);
			listView.hideEmpty();
			
		} else {
			listView.showEmpty();
			NothingView emptyView = listView.getEmptyView();
			// With an empty list, msg 0 shows the no_address image and the panel, while msg 1
			// shows the network error text with no_result and hides the panel.
			if (msg == 0) {
				emptyView.setImage(R.drawable.no_address);
				emptyView.setMessage("您还没有收货地址哦");
				findViewById(R.id.addressSelectLinearLayout1).setVisibility(View.VISIBLE);
				
			}else {
				findViewById(R.id.addressSelectLinearLayout1).setVisibility(View.GONE);
				emptyView.setMessage(mContext.getString(R.string.errormsg_net_connect_error));
				emptyView.setImage(R.drawable.no_result);
			}
		}
	}

	/**
	 * updateEmptyState lets other classes choose the empty-state message, and the other static
	 * accessors expose contexts, the list, the adapter and hideGifLoading through an instance
	 * passed in.
	 */
	public static Activity getHostActivity(AddressSelectActivity a) { return a.mActivity; }
	public static Activity getActivityRef(AddressSelectActivity a) { return a.mActivity; }
	public static Context obtainContext(AddressSelectActivity a) { return a.mContext; }
	public static Context fetchContext(AddressSelectActivity a) { return a.mContext; }
	public static Context peekContext(AddressSelectActivity a) { return a.mContext; }
	public static ArrayList<AddressEntity> getAddresses(AddressSelectActivity a) { return a.addresses; }
	public static MyBaseAdapter<AddressEntity> getAdapter(AddressSelectActivity a) { return a.adapter; }
	public static void hideGifLoadingIndicator(AddressSelectActivity a) { a.hideGifLoading(); }
	public static void updateEmptyState(AddressSelectActivity a, int msg) { a.refreshEmptyView(msg); }
}
