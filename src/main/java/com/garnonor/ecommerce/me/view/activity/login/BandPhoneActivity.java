/*
 * Binds a phone number to a third-party identity that arrives in the openid, type, pic and name
 * intent extras. The user types a number and requests an SMS code, which starts a 60-second
 * countdown on the code button, then enters the code and submits. bindPhone then sends the number,
 * the code and the stored identity to MeNet. Both buttons start disabled, and refreshSendCode and
 * refreshSubmit recompute their enabled state from the fields. When a request-code 10 result comes
 * back OK, the submitted number is added to the returned data and this screen finishes with it.
 */
package com.garnonor.ecommerce.me.view.activity.login;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.RegexUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.me.net.MeNet;
import com.garnonor.framework.widget.TimeCount;

import unnamed.BandPhoneCallBack;
import unnamed.CodeTextWatcher;
import unnamed.PhoneTextWatcher;
import unnamed.SendCodeFailCallBack;

public class BandPhoneActivity extends BaseActivity implements
		View.OnClickListener {
 
 
	// 手机号
	private EditText phoneEdit;
	// 获取验证码
	private TextView getCodeButton;
	// 验证码
	private EditText codeEdit;
	// 提交绑定
	private TextView submitButton;
    
    /**
     * The identity is copied from the launching intent; a missing extra stays null and is still
     * passed to bandPhone.
     */
    private String openId;
    private String authType;
    private String picUrl;
    private String nickName;
    /**
     * Set only when submit is tapped, so onActivityResult returns the last number submitted, or
     * null if nothing was submitted.
     */
    private String phoneNumber;
    private TimeCount countDownTimer;
     
	@Override
	public int getLayoutId() {
		return R.layout.activity_bandphone;
	}

	@Override
	protected void initComponents() { 
 		mTitleBar.setTitle("绑定手机号");
        
        openId=getIntent().getStringExtra("openid");
        authType=getIntent().getStringExtra("type");
        picUrl=getIntent().getStringExtra("pic");
        nickName=getIntent().getStringExtra("name");
        
		phoneEdit = (EditText) findView(R.id.login_register_edit);
 		codeEdit = (EditText) findView(R.id.code_edit);
 		getCodeButton=(TextView) findView(R.id.get_code_submit_button);
  		// 60000 ms in total with 1000 ms ticks, so the code button counts down one minute;
  		// refreshSendCode keeps the button disabled while the timer is ticking.
  		countDownTimer=new TimeCount(60000L, 1000L, getCodeButton); 
  		getCodeButton.setOnClickListener(this);
  		// Stays disabled until refreshSendCode sees a non-empty phone field and no running
  		// countdown.
  		getCodeButton.setEnabled(false);
  		submitButton=(TextView) findView(R.id.code_submit_button);
   		submitButton.setOnClickListener(this); 
   		submitButton.setEnabled(false); 
 		addTextWatchers();
	 
	}
 
 
	private void addTextWatchers() { 
  		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
 		codeEdit.addTextChangedListener(new CodeTextWatcher(this)); 
 	}
	
	/**
	 * Enables submit when both the phone and code fields are non-empty; format checks wait for the
	 * tap in onClick.
	 */
	private void updateSubmitState() {
  		if (!StringUtils.isEmpty(phoneEdit.getText().toString())
 				&&!StringUtils.isEmpty(codeEdit.getText().toString())) { 
  			submitButton.setEnabled(true);
  		} else {
  			submitButton.setEnabled(false);
  		}
   	}   
 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
 		// Only request code 10 with RESULT_OK ends this screen; the number stored at submit time
 		// is written into the result under phone before finishing.
 		if(resultCode==RESULT_OK&&requestCode==10){
			data.putExtra("phone", phoneNumber);
			setResult(RESULT_OK, data);
  			finish();
 		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
 		case R.id.get_code_submit_button:  
  			if(!RegexUtils.isMobileNoValid(phoneEdit.getText().toString().trim())){
				ToastUtils.showShort(mContext, "手机号输入错误，请重新输入");				
			} else { 
 				requestVerifyCode();
 			} 	
			break;
		case R.id.code_submit_button:
			// Checks run in this order and stop at the first failure: empty number, length other
			// than 11, regex mismatch, empty code, code shorter than 4 characters, then no
			// network. For example, a 10-digit number fails the length check before the regex is
			// tried.
			phoneNumber=phoneEdit.getText().toString().trim();
			String codeString=codeEdit.getText().toString().trim();
			if (StringUtils.isEmpty(phoneNumber)) {
 				ToastUtils.showShort(mContext, "请输入手机号码");
 				break;
			}
			if (phoneNumber.length() != 11) {
 				ToastUtils.showShort(mContext, "手机号为11位数字");
 				break;
			}
			if (!RegexUtils.isMobileNoValid(phoneNumber)) {
				ToastUtils.showShort(mContext, "手机号输入错误，请重新输入");				
				break;
			}
			if(StringUtils.isEmpty(codeString)){
				ToastUtils.showShort(mContext, "请输入验证码~");				
				break;
			}
			if(codeString.length()<4){
				ToastUtils.showShort(mContext, "验证码输入错误");				
				break;	
			}
			if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) { 
				ToastUtils.showToast(mContext, mContext.getString(R.string.no_net_error_string));
				break;
			}  			
			bindPhone(phoneNumber,codeString);
  			break;

		default:
			break;
		}	
			 
	}
	private void bindPhone(String phoneString,String codeString) {  
 		// The indicator is shown before the request; the static hideLoadingDialog exposes
 		// hideLoading to code outside this class.
 		showLoading("号码绑定中,请稍候...");
		MeNet.getInstance().bandPhone(new BandPhoneCallBack(this,phoneString,codeString),
				phoneString,codeString,openId,authType,picUrl,nickName);
	}
    
	/**
	 * Repeats the phone checks from onClick and rejects numbers longer than 11 characters. The
	 * countdown starts before the request is sent, and the request is tagged openauth.
	 */
	private void requestVerifyCode() { 
		String phoneString=phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(phoneString)) {
			ToastUtils.showToast(mContext, "请输入手机号");
  		} else if(phoneString.length() > 11||
						!RegexUtils.isMobileNoValid(phoneString)){
							ToastUtils.showToast(mContext, "手机号码格式错误");
  		    	}else{
				countDownTimer.start();
					
				MeNet.getInstance().getVerifyCode(new SendCodeFailCallBack(this), phoneString, "openauth");
			
		}
	}
    
	@Override
	protected void onDestroy() {
 		super.onDestroy();
 		// The timer is released and dropped when the screen is destroyed; refreshSendCode reads it
 		// without a null check, so it only works before this point.
 		if (countDownTimer != null) {
			countDownTimer.release();
 			countDownTimer = null;
		}
	}

	public static TimeCount getCountDownTimer(BandPhoneActivity a) { return a.countDownTimer; }
	public static Activity getActivityForBind(BandPhoneActivity a) { return a; }
	public static Activity getBaseActivity(BandPhoneActivity a) { return a; }
	public static void hideLoadingDialog(BandPhoneActivity a) { a.hideLoading(); }
	public static String getOpenId(BandPhoneActivity a) { return a.openId; }
	public static String getAuthType(BandPhoneActivity a) { return a.authType; }
	public static String getPicUrl(BandPhoneActivity a) { return a.picUrl; }
	public static String getNickName(BandPhoneActivity a) { return a.nickName; }
	public static Context getContext(BandPhoneActivity a) { return a; }
	public static Context getAppContext(BandPhoneActivity a) { return a.mContext; }
	public static void refreshSubmit(BandPhoneActivity a) { a.updateSubmitState(); }
	/**
	 * Enables the code button when the phone field has text and the countdown is not ticking, so
	 * typing a number during the 60 seconds does not unlock it.
	 */
	public static void refreshSendCode(BandPhoneActivity a) {
		a.getCodeButton.setEnabled(!StringUtils.isEmpty(a.phoneEdit.getText().toString()) && !a.countDownTimer.isTicking());
	}
}
