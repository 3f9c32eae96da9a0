/*
 * Lets a signed-in user see and change the account's phone number and password, and bind or unbind
 * QQ, WeChat and Weibo accounts. On start it shows the phone number cached in UserConfig and asks
 * MeNet for binding info. Each platform starts with a placeholder entity, which applyBindStatus
 * replaces only with an entity marked related. A tap on a platform row opens a BottomSelectDialog
 * that offers unbinding when that entity is related and binding otherwise. Helper listeners and
 * callbacks outside the class reach its private state and loading UI through the static accessors
 * at the end.
 */
package com.garnonor.ecommerce.me.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garbera.thirdLoginShareLibrary.ThirdAuthCallBack;
import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.ThirdUserEntity;
import com.garnonor.ecommerce.me.net.MeNet;

import unnamed.AccountChangePhoneClickListener;
import unnamed.AccountThirdAuthCallBack;
import unnamed.LoadBindInfoCallBack;
import unnamed.QQAuthClickListener;
import unnamed.QQUserClickListener;
import unnamed.RelateThirdCallBack;
import unnamed.ThirdUserClickListener;
import unnamed.WeChatAuthClickListener;
import unnamed.WeiboAuthClickListener;
import unnamed.WeiboUserClickListener;

public class AccountManagerActicity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * The three status views are looked up by the same ids as the clickable platform rows, so text
	 * set on them shows on those rows.
	 */
	private TextView phoneText,   wechatStatusText, weiboStatusText,qqStatusText;
	private ThirdUserEntity weixinUser; 

	private ThirdUserEntity weiboUser; 
	private ThirdUserEntity qqUser; 
 
	/**
	 * Holds only the most recently opened dialog; each tap replaces it, and getBottomDialog hands
	 * that latest instance to other classes.
	 */
	public BottomSelectDialog bottomDialog;
	// 认证界面的回调
	private ThirdAuthCallBack authCallBack;


	@Override
	public int getLayoutId() {
		return R.layout.activity_account_manage;
 	}

	@Override
	protected void initComponents() {
		qqUser = new ThirdUserEntity();
		weixinUser=new ThirdUserEntity();
		weiboUser=new ThirdUserEntity();
		// Created once per activity and exposed through getAuthCallBack, so listeners can reach
		// one shared callback object.
		this.authCallBack=new AccountThirdAuthCallBack(AccountManagerActicity.this);
		mTitleBar.setTitle("账号管理"); 
  		findView(R.id.layout_phone).setOnClickListener(this);  
 		findView(R.id.layout_changepwd).setOnClickListener(this);
		findView(R.id.layout_wechat).setOnClickListener(this);
		findView(R.id.layout_weibo).setOnClickListener(this);
  		findView(R.id.layout_qq).setOnClickListener(this);

 		phoneText = (TextView) findView(R.id.phone_text);
 		   
 		wechatStatusText = (TextView) findView(R.id.layout_wechat);
 		weiboStatusText = (TextView) findView(R.id.layout_weibo); 		
 		qqStatusText = (TextView) findView(R.id.layout_qq);
 		// Shown straight away from the cache; onActivityResult overwrites it when a phone change
 		// returns a new number.
 		phoneText.setText(UserConfig.getInstance().getUserEntity().getUserPhone());
 		// The request starts with the loading indicator shown, and the type strings below are set
 		// on the placeholders only afterwards.
 		loadBindInfo(); 
		
		qqUser.setType("qq");
		weixinUser.setType("weixin");
		weiboUser.setType("weibo");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		
		// Request code 10 with RESULT_OK is treated as a finished phone change that carries the
		// new number in the phone extra, the shape BandPhoneActivity returns. Every other result
		// is passed to both the Weibo and the QQ SDK manager.
		if(requestCode==10&&resultCode==RESULT_OK){
			phoneText.setText(data.getStringExtra("phone"));
		}
		else{
			WBCoreManager.getInstance().setAuthCallBack(requestCode, resultCode, data);
			QQCoreManager.getInstance().onActivityForResult(requestCode,resultCode,data);
		}
	}
     
	@Override
	public void onClick(View v) {
		switch (v.getId()) { 
		case R.id.layout_phone:
			bottomDialog = new BottomSelectDialog(mActivity, "更换手机",new AccountChangePhoneClickListener(this));
 			bottomDialog.show();
			break;
		case R.id.layout_changepwd:
 			startActivity(new Intent(mActivity, ChangePasswordActivity.class));
			break;
		case R.id.layout_weibo:
			// The related flag is read from the placeholder unless applyBindStatus has stored a
			// related entity, so until then the choice rests on the placeholder's own flag.
			if(weiboUser.isrelate()){ 
				bottomDialog = new BottomSelectDialog(mActivity, "解绑",new WeiboUserClickListener(this));
				bottomDialog.setTitle("解绑后，您可以绑定新的微博账号");
 				bottomDialog.show();
 			}
 			else{
 				bottomDialog = new BottomSelectDialog(mActivity, "绑定",new WeiboAuthClickListener(this));
 				bottomDialog.setTitle("绑定后，您可以使用微博账号快速登录哦");
 				bottomDialog.show();  				
 			}
			break;
		case R.id.layout_wechat:
			if(weixinUser.isrelate()){ 
				bottomDialog = new BottomSelectDialog(mActivity, "解绑",new ThirdUserClickListener(this));
				bottomDialog.setTitle("解绑后，您可以绑定新的微信账号");
 				bottomDialog.show();
 			}
 			else{
 				bottomDialog = new BottomSelectDialog(mActivity, "绑定",new WeChatAuthClickListener(this));
 				bottomDialog.setTitle("绑定后，您可以使用微信账号快速登录哦");
 				bottomDialog.show();  				
 			}
			break;
		case R.id.layout_qq:
			if(qqUser.isrelate()){ 
				bottomDialog = new BottomSelectDialog(mActivity, "解绑",new QQUserClickListener(this));
				bottomDialog.setTitle("解绑后，您可以绑定新的QQ账号");
 				bottomDialog.show();
 			}
 			else{
 				bottomDialog = new BottomSelectDialog(mActivity, "绑定",new QQAuthClickListener(this));
 				bottomDialog.setTitle("绑定后，您可以使用qq账号快速登录哦");
 				bottomDialog.show();  				
 			}
			break;		 
		} 
	}

	/**
	 * Shows the loading indicator first; the callback is given this activity rather than the
	 * views.
	 */
	private void loadBindInfo() {
		showLoading(); 
		MeNet.getInstance().getAccountInfo(new LoadBindInfoCallBack(this));
 	}

 
	/**
	 * An entity with an empty type is ignored. The type is compared case-insensitively with qq and
	 * weixin, and any other non-empty type falls through to the Weibo branch. For example, a
	 * related entity typed QQ sets the QQ row to 已绑定, marks it selected and becomes qqUser, while
	 * a related entity typed wechat would update the Weibo row. An unrelated entity only resets
	 * the row's text and selection and leaves the stored entity unchanged.
	 */
	private void applyBindStatus(ThirdUserEntity thirdEntity){
 		if (!StringUtils.isEmpty(thirdEntity.getType())) {
 			if(thirdEntity.getType().equalsIgnoreCase("qq")){
 				if (thirdEntity.isrelate()) {
 					qqStatusText.setText("已绑定");
 					qqStatusText.setSelected(true);
 					qqUser=thirdEntity;
 				} else {
 					qqStatusText.setText("绑定");
 					qqStatusText.setSelected(false);
 				} 				
 			}else if(thirdEntity.getType().equalsIgnoreCase("weixin")){
 				if (thirdEntity.isrelate()) {
 					wechatStatusText.setText("已绑定");
 					wechatStatusText.setSelected(true);
 					weixinUser=thirdEntity;
 				} else {
 					wechatStatusText.setText("绑定");
 					wechatStatusText.setSelected(false);
 				} 				
 			}else{
  				if (thirdEntity.isrelate()) {
 					weiboStatusText.setText("已绑定");
 					weiboStatusText.setSelected(true);
 					weiboUser=thirdEntity;
 				} else {
 					weiboStatusText.setText("绑定");
 					weiboStatusText.setSelected(false);
 				} 				
 			}
 		}    
 	}
	
	/**
	 * The entity passed in goes to RelateThirdCallBack along with the identity fields sent to the
	 * server, so the callback holds the entity that the request concerns.
	 */
	private void bindThirdAccount(ThirdUserEntity thirdUser,String openid,String type,String headpic,String name){
 		MeNet.getInstance().addThirdAuth(new RelateThirdCallBack(this, thirdUser), 
				openid, type,  headpic, name);
		
	}

	/**
	 * These static members expose private state and the loading UI to the helper classes. The
	 * close, stop, dismiss, finish and hide methods all call hideLoading, the three show methods
	 * all call showLoading, and every Activity getter returns this same activity.
	 */
	public static void closeLoading(AccountManagerActicity a) { a.hideLoading(); }
	public static void stopLoading(AccountManagerActicity a) { a.hideLoading(); }
	public static void dismissLoading(AccountManagerActicity a) { a.hideLoading(); }
	public static void finishLoading(AccountManagerActicity a) { a.hideLoading(); }
	public static void hideLoadingDialog(AccountManagerActicity a) { a.hideLoading(); }
	public static void showProgressMessage(AccountManagerActicity a, String message) { a.showLoading(message); }
	public static void showLoadingText(AccountManagerActicity a, String message) { a.showLoading(message); }
	public static void showLoadingMessage(AccountManagerActicity a, String message) { a.showLoading(message); }
	public static Activity getActivityForInfo(AccountManagerActicity a) { return a; }
	public static Activity getActivityForQuery(AccountManagerActicity a) { return a; }
	public static Activity getActivityForUnbind(AccountManagerActicity a) { return a; }
	public static Activity getActivityForLogout(AccountManagerActicity a) { return a; }
	public static Activity getActivityForAuth(AccountManagerActicity a) { return a; }
	public static Activity getDialogActivity(AccountManagerActicity a) { return a; }
	public static ThirdUserEntity getQqUser(AccountManagerActicity a) { return a.qqUser; }
	public static ThirdUserEntity getWeiboUser(AccountManagerActicity a) { return a.weiboUser; }
	public static ThirdUserEntity getWeixinUser(AccountManagerActicity a) { return a.weixinUser; }
	public static BottomSelectDialog getBottomDialog(AccountManagerActicity a) { return a.bottomDialog; }
	public static ThirdAuthCallBack getAuthCallBack(AccountManagerActicity a) { return a.authCallBack; }
	public static TextView getPhoneText(AccountManagerActicity a) { return a.phoneText; }
	public static void applyBindStatusFor(AccountManagerActicity a, ThirdUserEntity e) { a.applyBindStatus(e); }
	public static void bindThirdAccountFor(AccountManagerActicity a, ThirdUserEntity e, String openid, String type, String headpic, String name) {
		a.bindThirdAccount(e, openid, type, headpic, name);
	}
}
