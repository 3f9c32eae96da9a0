/*
 * Confirmation screen shown after a payment. It reads the "orderId" extra and gives two buttons,
 * back to the main screen and view order. Their external listeners get the activity and order id
 * through the static accessors.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.app.Activity;
import com.garbera.basecode.ui.BaseActivity;
import com.garnonor.ecommerce.R;

import unnamed.BackToMainClickListener;
import unnamed.ViewOrderClickListener;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BaseActivity {

	/**
	 * Read from the "orderId" extra; getOrderId returns it and it is null if the extra is missing.
	 */
	private String serviceOrderId;

	@Override
	public int getLayoutId() {
		return R.layout.pay_success;
	}

	@Override
	protected void initComponents() {
		mTitleBar.setTitle("支付成功");
		serviceOrderId = getIntent().getStringExtra("orderId");
		findViewById(R.id.back_home).setOnClickListener(
				new BackToMainClickListener(this));
		findViewById(R.id.view_order).setOnClickListener(
				new ViewOrderClickListener(this));
	}

	public static Activity getHostActivity(PaySuccessActivity a) { return a.mActivity; }
	public static String getOrderId(PaySuccessActivity a) { return a.serviceOrderId; }
}
