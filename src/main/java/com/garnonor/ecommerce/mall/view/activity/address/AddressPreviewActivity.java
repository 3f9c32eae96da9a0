/*
 * Shows one shipping address received in the Intent's "address" extra and offers edit, delete and
 * set-default actions. Edit starts AddressUpdateActivity for a result with request code 1, and
 * onActivityResult shows and keeps the returned entity. Delete opens a confirmation
 * BottomSelectDialog whose listener is handed this activity. Set-default shows a loading message
 * and sends the addr_id through CosmeticsNet.
 */
package com.garnonor.ecommerce.mall.view.activity.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import unnamed.AddressPreviewDeleteClickListener;
import unnamed.AddressPreviewSetDefaultCallBack;

public class AddressPreviewActivity extends BaseActivity implements View.OnClickListener{ //收货地址预览页面
	
	private AddressEntity address; //地址
	/**
	 * Built anew on each delete tap and kept so getDeleteDialog returns the one last shown; null
	 * until the first tap.
	 */
	private BottomSelectDialog deleteDialog; //删除对话框
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_address_preview;
	}

	@Override
	protected void initComponents() {
		// The Intent must carry an "address" extra, because showAddress and the is_default check
		// below dereference it straight away.
		address = (AddressEntity) this.getIntent().getParcelableExtra("address");
		
		mTitleBar.setTitle("收货地址");
		mTitleBar.setRightText("修改");
		mTitleBar.setRightBtnClickListener(this); //修改按钮监听
		
		showAddress(address); //地址展示
		
		findView(R.id.addressPreviewButton1).setOnClickListener(this);
		findView(R.id.addressPreviewButton2).setOnClickListener(this);
		
		if (address.is_default()) { //是否显示为默认按钮
			findView(R.id.addressPreviewButton2).setVisibility(View.GONE);//设为默认按钮不显示
		}
		
	}

	
	/**
	 * Fills five text views from its argument rather than from the address field, so
	 * onActivityResult can show the returned entity before storing it.
	 */
	private void showAddress(AddressEntity address2) { //展示页面
		TextView nameTextView = (TextView) findView(R.id.addressPreviewTextView1);
		TextView phoneTextView = (TextView) findView(R.id.addressPreviewTextView2);
		TextView zipTextView = (TextView) findView(R.id.addressPreviewTextView3);
		TextView regionTextView = (TextView) findView(R.id.addressPreviewTextView4);
		TextView addressTextView = (TextView) findView(R.id.addressPreviewTextView5);
		
		nameTextView.setText(address2.getConsignee());
		phoneTextView.setText(address2.getMobile());
		zipTextView.setText(address2.getZipCode());
		regionTextView.setText(address2.getRegionAddress());
		addressTextView.setText(address2.getAddress());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches the edit launch below; any other result is ignored, and data is
		// read only on RESULT_OK.
		if (resultCode == RESULT_OK && requestCode == 1) {//启动修改地址页面
			AddressEntity mAddressEntity = (AddressEntity) data.getParcelableExtra("address");
			showAddress(mAddressEntity);
			// Storing the returned entity makes later edit, delete and set-default actions use the
			// edited values.
			address = mAddressEntity;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// titlebar_right is the right-hand title button labelled 修改 in initComponents.
		case R.id.titlebar_right:
			if (address != null) {
				Intent intent = new Intent(mActivity,AddressUpdateActivity.class);
				intent.putExtra("address", address);
				this.startActivityForResult(intent, 1);
			}		
			break;
			
		case R.id.addressPreviewButton1: //删除提醒
			if (address != null) {
				deleteDialog = new BottomSelectDialog(mActivity, "确定", new AddressPreviewDeleteClickListener(this));
				deleteDialog.setTitle("确认删除该收货地址？");
				deleteDialog.show();
			}
			break;

		case R.id.addressPreviewButton2: //设为默认
			if (address != null) {
				showLoading("正在设置中,请稍候...");
				// Only addr_id is sent; the callback is handed this activity, and the loading
				// message can be hidden through the static helpers below.
				CosmeticsNet.getInstance().setDefaultAddress(new AddressPreviewSetDefaultCallBack(this), address.getAddr_id());
			}
			break;
		}
	}

	public static void showLoadingMessage(AddressPreviewActivity a, String message) { a.showLoading(message); }
	public static void dismissLoadingIndicator(AddressPreviewActivity a) { a.hideLoading(); }
	public static void hideLoadingIndicator(AddressPreviewActivity a) { a.hideLoading(); }
	public static AddressEntity getAddress(AddressPreviewActivity a) { return a.address; }
	public static BottomSelectDialog getDeleteDialog(AddressPreviewActivity a) { return a.deleteDialog; }
	public static Activity getHostActivity(AddressPreviewActivity a) { return a.mActivity; }
	public static Activity getActivityRef(AddressPreviewActivity a) { return a.mActivity; }
	public static Context obtainContext(AddressPreviewActivity a) { return a.mContext; }
	public static Context fetchContext(AddressPreviewActivity a) { return a.mContext; }
}
