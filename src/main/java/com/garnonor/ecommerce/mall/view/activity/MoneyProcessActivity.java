/*
 * Shows where a refund's money went for the service id passed in the launching intent, and lets
 * the user open a customer-service chat. initComponents reads "service_id", attaches
 * MoneyProcessClickListener to the chat view, shows the loading animation and then requests the
 * refund detail, with MoneyProcessDataCallBack receiving the response. The static methods at the
 * end let those external listener and callback classes reach the activity's context, its loading
 * and no-network views, and its private contactService method.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.alibc.ChattingOperationCustomSample;
import com.garnonor.ecommerce.mall.view.service.YWLoginService;

import unnamed.MoneyProcessClickListener;
import unnamed.MoneyProcessDataCallBack;

/**
 * 钱款去向界面
 */
public class MoneyProcessActivity extends BaseActivity {

	/**
	 * Read once from the "service_id" intent extra and passed unchanged to getRefundDetail; it is
	 * null if the extra is missing.
	 */
	private String serviceId;

	@Override
	public int getLayoutId() {
		return R.layout.activity_money_process;
	}

	@Override
	protected void initComponents() {
		serviceId = getIntent().getStringExtra("service_id");
		mTitleBar.setTitle("钱款去向");
		findViewById(R.id.chat).setOnClickListener(
				new MoneyProcessClickListener(this));
		// The animation is shown before the request starts and is hidden only through
		// onDataResponse.
		showGifLoading();
		loadRefundDetail();
	}

	private void loadRefundDetail() {
		CosmeticsNet.getInstance().getRefundDetail(
				new MoneyProcessDataCallBack(this), serviceId);
	}

	/**
	 * 联系客服：无网络时提示，未登录IM时先登录
	 */
	private void contactService() {

		// The network check comes first, so neither the IM login service nor the chat screen is
		// started while offline.
		if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
			ToastUtils.showShort(mContext,
					mContext.getString(R.string.no_net_work));
		} else {
			// When IM is not logged in, this branch only starts YWLoginService with "post" set to
			// false and does not open the chat.
			if (!MyApplication.isIMLogin) {
				ToastUtils.showShort(mActivity, "正在为您安排客服,请稍候...");
				Intent mIntentService = new Intent(mActivity,
						YWLoginService.class);
				mIntentService.putExtra("post", false);
				startService(mIntentService);
			} else {
				YWIMKit mIMKit = MyApplication.mIMKit;
				// Clears the static goods field on ChattingOperationCustomSample before the chat
				// intent is built.
				ChattingOperationCustomSample.mGoods = null;
				Intent intent = mIMKit.getChattingActivityIntent(new EServiceContact("示例客服", 0));
				startActivity(intent);
			}
		}

	}

	/**
	 * Each of these context getters returns the same mContext; they differ only in name.
	 */
	public static Context getAmountContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getToastContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getFirstDoneTextContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getFirstDoneTimeContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getFirstPendingTextContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getFirstPendingTimeContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getSecondDoneTextContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getSecondDoneTimeContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getSecondPendingTextContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getSecondPendingTimeContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getThirdDoneTextContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getThirdDoneTimeContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getThirdPendingTextContext(MoneyProcessActivity a) { return a.mContext; }
	public static Context getThirdPendingTimeContext(MoneyProcessActivity a) { return a.mContext; }
	/**
	 * onDataResponse only hides the loading animation and does not update any view itself.
	 */
	public static void onDataResponse(MoneyProcessActivity a) { a.hideGifLoading(); }
	public static void showNoNetworkView(MoneyProcessActivity a) { a.showNoneNetWorkView(); }
	/**
	 * reloadData runs contactService, not loadRefundDetail.
	 */
	public static void reloadData(MoneyProcessActivity a) { a.contactService(); }
}
