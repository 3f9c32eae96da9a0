/*
 * Presents a share sheet for a ShareEntity, with targets handled by WXCoreManager, WBCoreManager
 * and QQCoreManager plus collect and report buttons, and leaves collecting and report display to
 * subclasses. Construction inflates the layout, routes clicks to onClick and sets the collect and
 * report labels from the entity. An IShowListener hears show() at construction and dismiss() on
 * each dismissal. Every share or collect click first checks the network and toasts an error when
 * offline. Static accessors let helper classes read the private fields and rerun the private label
 * updates.
 */
package com.garnonor.ecommerce.common.view.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garbera.thirdLoginShareLibrary.ShareContentModel;
import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.garbera.thirdLoginShareLibrary.WXCoreManager;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.ShareEntity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

import unnamed.ShareCallbackAdapter;
import unnamed.SharePopupCallbackHandler;
import unnamed.SharePopupClickListener;
import unnamed.SharePopupReportsWindow;

public abstract class SharePopupWindow extends PopupWindow implements View.OnClickListener{
	/**
	 * Target codes for subclasses and for callers of share(int).
	 */
	public static final int SHARE_WX = 1;
	public static final int SHARE_WECHARTMENENT = 2;
	public static final int SHARE_WB = 3;
	public static final int SHARE_QQZONE = 4;

	private Activity mActivity;
	private View contentView;
	private View backView;
	private TextView cancelText;
	private TextView wbShareView;
	private TextView wxShareView;
	private TextView momentsShareView;
	private TextView qqZoneShareView;
	private TextView bottomView;
	private TextView collectView;
	private TextView reportView;

	/**
	 * Built with a reference to this window during field initialisation, so it exists before the
	 * constructor body and init run.
	 */
	private ShareCallbackListener shareCallback = new SharePopupCallbackHandler(this);

	private IShowListener mShowListener;
	private ReportsPopupWindow reportPopup;
	private ShareEntity shareEntity;

	public SharePopupWindow(Activity activity, IShowListener showListener,
							ShareEntity shareEntity) {
		this.mActivity = activity;
		this.mShowListener = showListener;
		this.shareEntity = shareEntity;
		init();
	}

	/**
	 * Each call asks the entity for its model and attaches a new ShareCallbackAdapter bound to
	 * this window, so share results are reported back to it.
	 */
	public ShareContentModel getShareModel() {
		ShareContentModel share = shareEntity
				.getShareContentModel();
		share.setShareCallBack(new ShareCallbackAdapter(this));
		return share;
	}

	private void init() {
		// Without an entity the window is dismissed at once and no content view is set, so the
		// listener gets dismiss() without ever getting show().
		if (null == shareEntity) {
			dismiss();
			return;
		}
		contentView = View.inflate(mActivity, R.layout.popup_dt_share, null);

		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// As in the reasons popup, the non-null background is what lets outside touches close the
		// window on older platform versions.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);

		setContentView(contentView);

		backView = contentView.findViewById(R.id.container);
		cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
		wbShareView = (TextView) contentView.findViewById(R.id.tv_share_wb);
		qqZoneShareView = (TextView) contentView.findViewById(R.id.tv_share_qzone);
		momentsShareView = (TextView) contentView.findViewById(R.id.tv_share_moments);
		wxShareView = (TextView) contentView.findViewById(R.id.tv_share_wx);
		bottomView = (TextView) contentView.findViewById(R.id.tv_fromView);
		collectView = (TextView) contentView.findViewById(R.id.tv_share_collect);
		reportView = (TextView) contentView.findViewById(R.id.tv_report);

		backView.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		wbShareView.setOnClickListener(this);
		qqZoneShareView.setOnClickListener(this);
		momentsShareView.setOnClickListener(this);
		wxShareView.setOnClickListener(this);
		bottomView.setOnClickListener(this);
		collectView.setOnClickListener(this);

		// The report button takes one of three states from the entity's string. A null value hides
		// it and gives it no listener. A value of "1" labels it as already reported and hands its
		// clicks to SharePopupClickListener. Any other value shows the plain label and sends
		// clicks to onClick.
		String isReport = shareEntity.getIsreport();
		if (null == isReport) {
			reportView.setVisibility(View.INVISIBLE);
		}else {
			boolean isDone = "1".equals(isReport);
			updateReportState(isDone);
			if (!isDone) {
				reportView.setOnClickListener(this);
			}else {
				reportView.setOnClickListener(new SharePopupClickListener(this));
			}
		}
		// The collect label is set once here; later changes go through setCollectState.
		updateCollectState(shareEntity.iscollect());

		if (null != mShowListener) {
			mShowListener.show();
		}
	}

	/**
	 * Looks the view up in the inflated layout on each call; viewId must name a TextView in that
	 * layout.
	 */
	public void setText(int viewId, String content) {
		((TextView) contentView.findViewById(viewId)).setText(content);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (null != mShowListener) {
			mShowListener.dismiss();
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the button's space in the row. The null check covers a
	 * window whose init returned early.
	 */
	public void showReport(boolean isReport) {
		if (reportView != null) {
			if (!isReport) {
				reportView.setVisibility(View.INVISIBLE);
			} else {
				reportView.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.tv_report:
			// The state is checked again at click time, so a report state set to "1" after
			// construction still keeps a second report dialog from opening.
			if (!"1".equals(shareEntity.getIsreport())) {
				openReportDialog();
			}
			break;
		case R.id.tv_share_collect:
			if (!NetWorkStatusUtil.getNetworkConnectionStatus(mActivity)) {
				ToastUtils.showToast(mActivity, mActivity.getString(R.string.network_error));
			} else {
				docollect(shareCallback);
			}
			break;
		case R.id.tv_share_wx:
			if (!NetWorkStatusUtil.getNetworkConnectionStatus(mActivity)) {
				ToastUtils.showToast(mActivity, mActivity.getString(R.string.network_error));
			} else {
				// A null type skips the share without feedback, and the popup stays open because
				// only cancel and unmatched views dismiss it.
				if (shareEntity.getType() != null) {
					WXCoreManager
							.getInstance()
							.sharetToWeiXin(mActivity, getShareModel());
				}
			}
			break;
		case R.id.tv_share_moments:
			if (!NetWorkStatusUtil.getNetworkConnectionStatus(mActivity)) {
				ToastUtils.showToast(mActivity, mActivity.getString(R.string.network_error));
			} else {
				if (shareEntity.getType() != null) {
					WXCoreManager.getInstance().sharetToWechartMonents(mActivity, getShareModel());
				}
			}
			break;
		case R.id.tv_share_wb:
			if (!NetWorkStatusUtil.getNetworkConnectionStatus(mActivity)) {
				ToastUtils.showToast(mActivity, mActivity.getString(R.string.network_error));
			} else {
				if (shareEntity.getType() != null) {
					ShareContentModel shareContent = getShareModel();
					// Only the WBCoreManager path rewrites the title, as title, then link, then a
					// fixed suffix with no separators: title "T" and link "L" become "TL" followed
					// by the suffix.
					shareContent.setTitle(shareContent.getTitle() + shareContent.getLink() + "分享来自@示例应用");
					WBCoreManager.getInstance()
							.sendShare(mActivity, shareContent);
				}
			}
			break;
		case R.id.tv_share_qzone:
			if (!NetWorkStatusUtil.getNetworkConnectionStatus(mActivity)) {
				ToastUtils.showToast(mActivity, mActivity.getString(R.string.network_error));
			} else {
				if (shareEntity.getType() != null) {
					QQCoreManager.getInstance().shareToQQZone(mActivity, getShareModel());
				}
			}
			break;
		// Taps here are consumed without action, which also keeps them out of the default branch
		// that would dismiss.
		case R.id.tv_fromView:
			break;
		case R.id.tv_cancel:
			dismiss();
			break;
		// Unmatched ids, such as the outer container, close the popup, so tapping around the
		// buttons dismisses it.
		default:
			dismiss();
			break;
		}
	}

	/**
	 * 打开举报dialog
	 */
	private void openReportDialog() {
		// A non-empty uid counts as logged in; otherwise the login screen opens and no report
		// popup is created.
		if (!StringUtils.isEmpty(UserConfig.getInstance().getUid())) {
			// The new popup receives this window and a null show listener and replaces any earlier
			// one held in reportPopup; displaying it is left to showReportDialog.
			reportPopup = new SharePopupReportsWindow(this,
					mActivity, null);
			reportPopup.setOutsideTouchable(true);
			showReportDialog(reportPopup);
		} else {
			Intent intent = new Intent(mActivity, LoginActivity.class);
			mActivity.startActivity(intent);
		}
	}



	/**
	 * 更新收藏状态 如果自己已经收藏
	 * 
	 * @param isCollect
	 */
	private void updateCollectState(boolean isCollect) {
		Drawable drawable;
		if (isCollect) {
			drawable = mActivity.getResources().getDrawable(R.drawable.ico_report_done);
			collectView.setText("已收藏");
		} else {
			drawable = mActivity.getResources().getDrawable(R.drawable.ico_collect);
			collectView.setText("收藏");
		}
		// setCompoundDrawables draws nothing for a drawable without bounds, so the icon is sized
		// to its minimum width and height before it is placed above the text.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		collectView.setCompoundDrawables(null, drawable, null, null);

	}

	/**
	 * 更新举报状态
	 * 
	 * @param isReport
	 */
	private void updateReportState(boolean isReport) {
		Drawable drawable;
		if (isReport) {
			reportView.setText("已举报");
			drawable = mActivity.getResources().getDrawable(R.drawable.ico_report_yes);
		} else {
			reportView.setText("举报");
			drawable = mActivity.getResources().getDrawable(R.drawable.ico_report);
		}

		// Same sizing as the collect icon, with the icon placed in the top slot.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		reportView.setCompoundDrawables(null, drawable, null, null);
	}

	/**
	 * These static helpers take the window as an argument, giving classes built with this window
	 * reach into its private fields and private update methods.
	 */
	public static Activity getActivity(SharePopupWindow window) { return window.mActivity; }

	public static TextView getCollectView(SharePopupWindow window) { return window.collectView; }

	public static TextView getReportView(SharePopupWindow window) { return window.reportView; }

	public static ShareCallbackListener getShareCallback(SharePopupWindow window) { return window.shareCallback; }

	public static ShareEntity getShareEntity(SharePopupWindow window) { return window.shareEntity; }

	public static void setCollectState(SharePopupWindow window, boolean isCollect) { window.updateCollectState(isCollect); }

	public static void setReportState(SharePopupWindow window, boolean isReport) { window.updateReportState(isReport); }

	/**
	 * In the shown code this is called only after a successful network check, and it receives the
	 * window's own shareCallback.
	 */
	public abstract void docollect(ShareCallbackListener shareCallback);

	public abstract void doreport(int which, ShareCallbackListener shareCallbackListener);

	public abstract void share(int which);

	/**
	 * Called when a logged-in user taps a report button not yet marked "1"; the subclass decides
	 * where and how the popup is shown.
	 */
	public abstract void showReportDialog(ReportsPopupWindow reportPopup);

	public interface IShowListener {
		void show();
		void dismiss();
	}

	/**
	 * Outcome of collect and report requests; the window's own instance is a
	 * SharePopupCallbackHandler.
	 */
	public interface ShareCallbackListener {
		void collectCallback(boolean isOK);
		void reportCallBack(boolean isOK);
	}

}
