/*
 * Builds the settings screen. Menu rows each get a SettingItemClickListener with an index, and a
 * label switches between the login and logout texts. Six toggles reflect stored preferences: five
 * message toggles are loaded only when a token exists, the auto-play toggle always, and each gets
 * its own listener class. saveMessageSetting sends a type and value with the uid to MeNet. Login
 * state is kept in loggedIn and currentUser and changes through onActivityResult, LoginEvent posts
 * on the EventBus, and logout. checkUpdate hands a static listener to the Umeng update agent and
 * forces a check.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.PackageUtil;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.widget.MenuBar;
import com.garbera.framework.widget.ToggleButton;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.IMHelper;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.me.net.MeNet;
import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import unnamed.AppUpdateListener2;
import unnamed.AutoPlayToggleListener;
import unnamed.CacheSizeTask;
import unnamed.SettingCommentToggleListener;
import unnamed.SettingFansToggleListener;
import unnamed.SettingItemClickListener;
import unnamed.SettingLikeToggleListener;
import unnamed.SettingMenuHandler;
import unnamed.SettingNoticeToggleListener;
import unnamed.SettingOrderToggleListener;
import unnamed.SettingPreferenceCallBack;

public class SettingActivity extends BaseActivity {

	private TextView authTextView;
	public MenuBar cacheMenu;
	private ToggleButton fansToggle, likeToggle, commentToggle, orderToggle,
			noticeToggle, autoPlayToggle;
	private UserEntity currentUser;
	private boolean loggedIn = false;
	public BottomSelectDialog bottomDialog;
	/**
	 * Preference key for auto-play; a missing value reads as on, since findToggles passes true as
	 * the default.
	 */
	public static final String AUTO_PLAY = "auto_play";
	private long lastClickTime = 0;
	public Handler handler = new SettingMenuHandler(this);
	public long cacheSize;
	/** Passed to saveMessageSetting, which does not read it. */
	public ToggleButton settingParam;

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initComponents() {
		// A snapshot at start; it is reread after each login path and on every EventBus event.
		currentUser = UserConfig.getInstance().getUserEntity();
		mTitleBar.setTitle("设置");
		findView(R.id.setting_myinfor_menu).setOnClickListener(
				new SettingItemClickListener(this, 0));
		findView(R.id.setting_password_menu).setOnClickListener(
				new SettingItemClickListener(this, 1));
		cacheMenu = (MenuBar) findView(R.id.setting_clear_menu);
		cacheMenu.setOnClickListener(new SettingItemClickListener(this, 2));
		findView(R.id.setting_about_menu).setOnClickListener(
				new SettingItemClickListener(this, 3));
		findView(R.id.setting_rules_menu).setOnClickListener(
				new SettingItemClickListener(this, 4));
		findView(R.id.setting_complaint_menu).setOnClickListener(
				new SettingItemClickListener(this, 5));
		// The version row takes index 7; index 6 goes to the auth label further down.
		findView(R.id.setting_version_menu).setOnClickListener(
				new SettingItemClickListener(this, 7));
		authTextView = (TextView) findView(R.id.setting_auth_tv);

		// token为空即未登录
		loggedIn = StringUtils.isEmpty(UserConfig.getInstance().getToken());
		// The flag first holds whether the token is empty, and each branch inverts it, so it ends
		// true only when a token exists and the label then shows the logout text.
		if (loggedIn) {
			authTextView.setText("登录");
			loggedIn = false;
		} else {
			authTextView.setText("退出");
			loggedIn = true;
		}
		authTextView.setOnClickListener(new SettingItemClickListener(this, 6));
		// The cache row's description is set empty right after the task is started.
		new CacheSizeTask(this).execute();
		cacheMenu.setMenuDescp("");

		((MenuBar) findView(R.id.setting_version_menu)).setMenuDescp("v"
				+ PackageUtil.getPackageInfo(mActivity).versionName);
		findToggles();
		// Paired with unregister in onDestroy; because onEventMainThread takes Object, every
		// posted event reaches it.
		EventBus.getDefault().register(this);

	}

	private void findToggles() {
		fansToggle = (ToggleButton) findView(R.id.cefb_fans_type);
		likeToggle = (ToggleButton) findView(R.id.cefb_like_type);
		commentToggle = (ToggleButton) findView(R.id.cefb_comment_type);
		orderToggle = (ToggleButton) findView(R.id.cefb_order_type);
		noticeToggle = (ToggleButton) findView(R.id.cefb_notice_type);
		autoPlayToggle = (ToggleButton) findView(R.id.cefb_autoplay_type);
		// With no token the five message toggles are left in their layout state; with a token,
		// each key defaults to true, so a key never written shows as on.
		if (!StringUtils.isEmpty(UserConfig.getInstance().getToken())) {
			if (SharedPreferencesUtil.getBoolean("fans", true)) {
				fansToggle.setToggleOn();
			} else {
				fansToggle.setToggleOff();
			}
			if (SharedPreferencesUtil.getBoolean("like", true)) {
				likeToggle.setToggleOn();
			} else {
				likeToggle.setToggleOff();
			}
			if (SharedPreferencesUtil.getBoolean("comment",
					true)) {
				commentToggle.setToggleOn();
			} else {
				commentToggle.setToggleOff();
			}
			if (SharedPreferencesUtil.getBoolean("order", true)) {
				orderToggle.setToggleOn();
			} else {
				orderToggle.setToggleOff();
			}
			if (SharedPreferencesUtil.getBoolean("notice",
					true)) {
				noticeToggle.setToggleOn();
			} else {
				noticeToggle.setToggleOff();
			}
		}
		// Auto-play is read whether or not a token exists.
		if (SharedPreferencesUtil.getBoolean(AUTO_PLAY, true)) {
			autoPlayToggle.setToggleOn();
		} else {
			autoPlayToggle.setToggleOff();
		}
		// Listeners are attached only after the initial states are applied, so those setToggleOn
		// and setToggleOff calls run with no listener set.
		setToggleListeners();
	}

	private void setToggleListeners() {
		fansToggle
				.setOnToggleChanged(new SettingFansToggleListener(
						
						this));
		likeToggle
				.setOnToggleChanged(new SettingLikeToggleListener(
						
						this));
		commentToggle
				.setOnToggleChanged(new SettingCommentToggleListener(
						
						this));
		orderToggle
				.setOnToggleChanged(new SettingOrderToggleListener(
						
						this));
		noticeToggle
				.setOnToggleChanged(new SettingNoticeToggleListener(
						
						this));
		autoPlayToggle
				.setOnToggleChanged(new AutoPlayToggleListener(
						
						this));
	}

	/**
	 * 更新用户消息设置
	 */
	public void saveMessageSetting(final ToggleButton view,
			final String type, final boolean value) {
		// The server call carries uid, type and value, and SettingPreferenceCallBack receives the
		// same type and value for handling the reply.
		MeNet.getInstance().messageSetting(
				new SettingPreferenceCallBack(
						this, type, value),
				UserConfig.getInstance().getUid(), type, value);
	}

	/**
	 * Acts only on RESULT_OK. Code 11 marks login and switches the label to the logout text, 12
	 * marks login and opens MeActivity, and 13 marks login and opens AccountManagerActicity. Any
	 * other code or result leaves state unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/**
		 * 登录处理
		 */
		if (requestCode == 11
				&& resultCode == RESULT_OK) {
			loggedIn = true;
			currentUser = UserConfig.getInstance().getUserEntity();
			authTextView.setText("退出");

		}

		if (requestCode == 12 && resultCode == RESULT_OK) {
			loggedIn = true;
			currentUser = UserConfig.getInstance().getUserEntity();
			this.startActivity(new Intent(mActivity, MeActivity.class));
		}

		if (requestCode == 13 && resultCode == RESULT_OK) {
			loggedIn = true;
			currentUser = UserConfig.getInstance().getUserEntity();
			this.startActivity(new Intent(mActivity,
					AccountManagerActicity.class));
		}
	}

	/**
	 * 注销
	 */
	public void logout() {
		// The alias is unset with the uid read from UserConfig, so this must run before putUid
		// clears it below; otherwise an empty uid would be passed.
		MiPushClient.unsetAlias(mContext, UserConfig.getInstance().getUid(), null);
		UserConfig.getInstance().clearUserEntity();
		UserConfig.getInstance().putToken("");
		UserConfig.getInstance().putUid("");
		// Resets the stored last-message timestamp to 0 together with the cleared credentials.
		SharedPreferencesUtil.setLong("PREF_LAST_GET_MES_TIME", 0l);
		MyApplication.isIMLogin = false;
		currentUser = null;
		authTextView.setText("登录");
		loggedIn = false;
		// IM logout comes last, after local user state, label and flag are already reset.
		IMHelper.imLogout();
	}

	/**
	 * Static, so all SettingActivity instances share one listener, and it is set again on each
	 * checkUpdate call.
	 */
	private static UmengUpdateListener updateListener = new AppUpdateListener2();

	public void checkUpdate() {
		UmengUpdateAgent.setUpdateListener(updateListener);
		UmengUpdateAgent.forceUpdate(mContext.getApplicationContext());
	}

	@Subscribe
	public void onEventMainThread(Object event) {
		// currentUser is refreshed for events of any type; only a LoginEvent with eventType 0 sets
		// loggedIn and the logout label.
		currentUser = UserConfig.getInstance().getUserEntity();
		if (event instanceof LoginEvent) {
			if (((LoginEvent) event).eventType == 0) {
				loggedIn = true;
				currentUser = UserConfig.getInstance().getUserEntity();
				authTextView.setText("退出");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * True after start with a token, after an OK login result or a LoginEvent of type 0; false
	 * after logout.
	 */
	public boolean isLoggedIn() {
		return loggedIn;
	}
}
