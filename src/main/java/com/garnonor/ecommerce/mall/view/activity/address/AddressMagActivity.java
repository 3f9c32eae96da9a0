/*
 * Shows the user's shipping addresses for management and keeps the shown list in step with
 * AddressEvent posts. initData registers this activity with EventBus, requests the list through
 * CosmeticsNet and binds an adapter over the addresses field. onEventMainThread then edits that
 * list in place for event types 0 to 3 and notifies the adapter, and onDestroy unregisters. When
 * the list becomes empty, the list view is hidden and a message view is inflated from a ViewStub.
 * The item click and add click listeners are each handed this activity.
 */
package com.garnonor.ecommerce.mall.view.activity.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.ui.NothingView;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.AddressEvent;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.AddressMagAddClickListener;
import unnamed.AddressMagAdapter;
import unnamed.AddressMagItemClickListener;
import unnamed.AddressMagLoadCallBack;

public class AddressMagActivity extends BaseActivity implements View.OnClickListener{

	private ListView listView; //列表视图
	/**
	 * Edited in place by onEventMainThread, and reachable from other classes through getAddresses.
	 */
	private ArrayList<AddressEntity> addresses = new ArrayList<AddressEntity>(); //收货地址列表
	private MyBaseAdapter<AddressEntity> adapter; //列表适配器
	private Handler handler = new Handler();
	/**
	 * Null until the list first becomes empty; it is then inflated once from the ViewStub and
	 * afterwards only shown or hidden.
	 */
	private View emptyView;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_address_mag;
	}
	@Override
	protected void initComponents() {
		
		mTitleBar.setTitle("管理收货地址");
		mTitleBar.hideRight();
		
	
		findView(R.id.addressMagImageView2).setVisibility(View.VISIBLE);
		findView(R.id.addressMagImageView2).setOnClickListener(this);
		
		//地址列表
		listView = (ListView) findView(R.id.addressMagListView1);
		listView.setOnItemClickListener(new AddressMagItemClickListener(this));
		
		findViewById(R.id.addressMagImageView2).setOnClickListener(new AddressMagAddClickListener(this));
		
	}
	/**
	 * Registration comes before the list request, so events posted from then on reach
	 * onEventMainThread.
	 */
	@Override
	protected void initData() {
		//注册为订阅者(事件本身实体类为父子类关系也可以订阅到)
		EventBus.getDefault().register(this);
		
		// loadAddresses shows the loading view and requests the address list;
		// AddressMagLoadCallBack receives the result.
		loadAddresses();
		// The adapter is created after the request is sent and is built over the addresses field
		// with the list_item_address_select row layout.
		adapter = new AddressMagAdapter(this,mActivity, addresses, R.layout.list_item_address_select);
		listView.setAdapter(adapter);
	}
	
	//获取收货地址列表
	private void loadAddresses() {
		showGifLoading();
		CosmeticsNet.getInstance().getAddressLists(new AddressMagLoadCallBack(this));
		
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addressMagImageView2: //添加按钮
			Intent intent = new Intent(mActivity,AddressAddActivity.class);
			startActivity(intent);
			break;


		}
	}
	

	//事件类型：0删除、1ischeck/setdefault、2修改、3新增
	@Subscribe
	public void onEventMainThread(AddressEvent event){ //接收Notice 广播
		AddressEntity updateAddress = event.getmAddressEntity();
		// Scans every entry and keeps the last index whose addr_id equals the event's: for ids [5,
		// 8, 9] and event id 8, removeIndex ends at 1. It stays -1 when nothing matches.
		if (event.eventType == 0) { //删除返回0
			//移除元素
			int size = addresses.size();
			int removeIndex = -1;
			for (int i = 0; i<size; i++) {
				removeIndex = updateAddress.getAddr_id() == addresses.get(i).getAddr_id() ? i : removeIndex;
			}
			
			if (removeIndex != -1) { //之间应该有对应的元素
				AddressEntity removeAddress = addresses.remove(removeIndex);
				// If the removed entry was the default and others remain, the entry now at index 0
				// takes the default flag; removing the only address leaves nothing to flag.
				if (removeAddress.is_default() == true && addresses.size() > 0) { //设为默认
						addresses.get(0).setIs_default(true);
				}
			}
			// The adapter is notified and the empty view refreshed even when no entry matched.
			adapter.notifyDataSetChanged();
			updateEmptyView();
		}
		
		if (event.eventType == 1) { //设置默认地址
			// The loop clears every entry. The match is then moved to index 0 and flagged default,
			// so the default is always listed first.
			AddressEntity firstAddress = null;
			// Selection flags are cleared as well; if no entry matches the event, every entry ends
			// up with neither flag set.
			for (AddressEntity addressEntity : addresses) {
				addressEntity.setIs_default(false);
				addressEntity.setSelect(false);
				if (addressEntity.getAddr_id() == updateAddress.getAddr_id()) {
					firstAddress = addressEntity;
				}
			}
			if (firstAddress != null) {
				addresses.remove(firstAddress);
				firstAddress.setIs_default(true);
				addresses.add(0, firstAddress);
			}
			adapter.notifyDataSetChanged();
		}
		
		if (event.eventType == 2) { //更新地址
			// Copies ten address fields onto each entry with the same addr_id; is_default and
			// select are not copied, so the entry keeps its flag and its position.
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
			if (addresses.size() == 0) {//如果用户第一次添加地址默认
				// The very first address becomes the default; the event's own entity is stored and
				// appended at the end.
				updateAddress.setIs_default(true);
			}
			addresses.add(updateAddress);
			adapter.notifyDataSetChanged();
			updateEmptyView();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//反注册EventBus(防止内存泄漏 activity 被订阅者引用) 
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Switches between the list and the empty view based only on the current size.
	 */
	private void updateEmptyView() {
		//空视图
		if (addresses.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		} else {
			listView.setVisibility(View.GONE);
			if (emptyView == null) {
				// A ViewStub can be inflated only once, which is why the inflated view is kept in
				// emptyView and later calls just toggle its visibility.
				emptyView = ((ViewStub)findView(R.id.addressMagViewSub1)).inflate();
				NothingView nothingView = (NothingView)emptyView.findViewById(R.id.nothingView1);
				nothingView.setImage(R.drawable.no_address);
				nothingView.setMessage("您还没有收货地址哦");
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	
	}

	/**
	 * Static accessors let other classes reach this activity's contexts, list and adapter, and its
	 * network, loading and empty-view helpers, through an instance passed in.
	 */
	public static Activity getHostActivity(AddressMagActivity a) { return a.mActivity; }
	public static Activity getActivity(AddressMagActivity a) { return a.mActivity; }
	public static Context obtainContext(AddressMagActivity a) { return a.mContext; }
	public static Context fetchContext(AddressMagActivity a) { return a.mContext; }
	public static Context peekContext(AddressMagActivity a) { return a.mContext; }
	public static Context getActiveContext(AddressMagActivity a) { return a.mContext; }
	public static ArrayList<AddressEntity> getAddresses(AddressMagActivity a) { return a.addresses; }
	public static MyBaseAdapter<AddressEntity> getAdapter(AddressMagActivity a) { return a.adapter; }
	public static void showNoNetwork(AddressMagActivity a) { a.showNoneNetWorkView(); }
	public static void hideGifLoadingIndicator(AddressMagActivity a) { a.hideGifLoading(); }
	public static void triggerEmptyUpdate(AddressMagActivity a) { a.updateEmptyView(); }
}
