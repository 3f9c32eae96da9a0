/*
 * Changes the account password after the phone number is verified by SMS code. The user enters a
 * phone number and requests a code, which starts a 60-second countdown on the send-code view, then
 * fills in the code, the new password and its confirmation. Submit is enabled only when all four
 * fields have text. onClick validates them in a fixed order before requestChangePassword calls
 * MeNet with a callback that also receives the new password. Text watchers and callbacks reach the
 * private state through the static accessors at the end.
 */
package com.garnonor.ecommerce.me.view.activity.login;

import android.content.Context;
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

import unnamed.ChangePasswordCallBack;
import unnamed.ChangePasswordFailCallBack;
import unnamed.ChangePwdCodeTextWatcher;
import unnamed.ChangePwdPhoneTextWatcher;
import unnamed.ConfirmPasswordTextWatcher;
import unnamed.NewPasswordTextWatcher;

public class ChangePasswordActivity extends BaseActivity implements
		View.OnClickListener {

	// 手机号
	private EditText phoneEdit;
	// 验证码
	private EditText codeEdit;
	// 提交按钮
	private TextView submitButton;
	// 获取验证码
	private TextView sendCodeButton;
 	// 新密码
	private EditText newPasswordEdit;
	// 确认密码
	private EditText confirmPasswordEdit;
	// 删除新密码按钮
	private View clearNewPasswordButton;
	// 删除确认密码按钮
	private View clearConfirmPasswordButton;
     
    /**
     * Created in initData and bound to sendCodeButton, which initComponents assigns; if initData
     * ran first, the timer would be given null.
     */
    private TimeCount countDownTimer;

	@Override
	public int getLayoutId() {
		return R.layout.change_password_layout;
	}

	@Override
	protected void initComponents() {     
		mTitleBar.setTitle("修改密码");
 		// The send-code row is both the click target and sendCodeButton, so the countdown text and
 		// the enabled state apply to the same view that is tapped.
 		findView(R.id.layout_send_code).setOnClickListener(this);
		submitButton=(TextView) findView(R.id.btn_submit);
  		submitButton.setOnClickListener(this);
  		submitButton.setEnabled(false);
   		sendCodeButton = (TextView) findView(R.id.layout_send_code);  
 		// Stays disabled until refreshSendCode sees a phone number and no running countdown.
 		sendCodeButton.setEnabled(false);
   		phoneEdit = (EditText) findView(R.id.phone_edit);
 		codeEdit = (EditText) findView(R.id.verify_code_edit);  
 		newPasswordEdit = (EditText) findView(R.id.new_password_edit);
 		confirmPasswordEdit = (EditText) findView(R.id.confirm_password_edit); 
 		clearNewPasswordButton = findView(R.id.new_delete);
 		// Both clear buttons are handled in onClick by setting their field to empty text, which
 		// fires that field's TextWatcher.
 		clearNewPasswordButton.setOnClickListener(this);
  		clearConfirmPasswordButton = findView(R.id.confirm_password_delete);
 		clearConfirmPasswordButton.setOnClickListener(this);
 		   		
 		newPasswordEdit.addTextChangedListener(new NewPasswordTextWatcher(this));
 		confirmPasswordEdit
 				.addTextChangedListener(new ConfirmPasswordTextWatcher(this)); 
 		phoneEdit.addTextChangedListener(new ChangePwdPhoneTextWatcher(this));
 		codeEdit.addTextChangedListener(new ChangePwdCodeTextWatcher(this)); 
 	}

	/**
	 * Requires all four fields to be non-empty and does no format checks; for example, a form
	 * filled in except for the confirmation keeps submit disabled.
	 */
	private void updateSubmitState() { 
		if (!StringUtils.isEmpty(newPasswordEdit.getText().toString())
				&& !StringUtils.isEmpty(confirmPasswordEdit.getText()
						.toString()) 
				&& !StringUtils.isEmpty(phoneEdit.getText().toString()) 
				&& !StringUtils.isEmpty(codeEdit.getText().toString())) { 
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}

 

	@Override
	protected void initData() {
 		countDownTimer=new TimeCount(60000L, 1000L, sendCodeButton);
		
	}

	@Override
	public void onClick(View v) {
 
		switch (v.getId()) { 
		// This regex check is repeated inside requestVerifyCode, which also sends the code.
		case R.id.layout_send_code:
			String phoneString = phoneEdit.getText().toString().trim(); 
			if(!RegexUtils.isMobileNoValid(phoneString)){
				ToastUtils.showShort(mContext, mContext.getString(R.string.phone_rule_string));				
			} else {
 				requestVerifyCode();
 			} 
 			break;
		case R.id.new_delete://新密码
			// setText fires NewPasswordTextWatcher, so the submit state can be recomputed after
			// clearing.
			newPasswordEdit.setText("");
			break;
		case R.id.confirm_password_delete://确认密码
			confirmPasswordEdit.setText("");
			break;
		case R.id.btn_submit://提交
			// Fields are trimmed before checking, so a password of only spaces counts as empty.
			// Checks stop at the first failure, in this order: empty phone, length other than 11,
			// regex mismatch, empty code, code under 4 characters, empty new password, mismatch
			// with the confirmation, no network, and last the password rule.
			String phone = phoneEdit.getText().toString().trim();	
			String newPassword = newPasswordEdit.getText().toString()
					.trim();
			String conformPassword = confirmPasswordEdit.getText().toString()
					.trim(); 
			String codeString = codeEdit.getText().toString().trim();	
 			if (StringUtils.isEmpty(phone)) {
				ToastUtils.showShort(mContext, "请输入手机号码~");
				break;
			}

			if (phone.length() != 11) {
				ToastUtils.showShort(mContext, "手机号为11位数字");
				break;
			}
			if (!RegexUtils.isMobileNoValid(phone)) {
				ToastUtils.showShort(mContext, mContext.getString(R.string.phone_rule_string));				
				break;
			} if(StringUtils.isEmpty(codeString)){
  				ToastUtils.showShort(mContext, "请输入验证码~");				
				break;
			}
			if(codeString.length()<4){
  				ToastUtils.showShort(mContext, "验证码输入错误");				
				break;
			}if(StringUtils.isEmpty(newPassword)){
 				ToastUtils.showShort(mContext, "请输入密码~");				
				break;
			}
 			
			if (!newPassword.equals(conformPassword)) {
				ToastUtils.showShort(mActivity, mContext.getString(R.string.passwor_diff_error_string));
				break;
			} 
			if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) { 
				ToastUtils.showToast(mContext, mContext.getString(R.string.no_net_error_string));
 				break;
			}  
		 
			// Runs after the network check, so an illegal password entered offline is reported as
			// a network error. For example, abc12 online passes every earlier check and is tested
			// here against the 6 and 18 bounds.
			if(!RegexUtils.isLegalPassword(newPassword, 6, 18)){
				ToastUtils.showToast(mContext, "密码需要6-18位英文或数字哦~");					
				break;
			}
			requestChangePassword(phone,codeString,newPassword);
			break;
		default:
			break;
  		}
 	}
	
 
	private void requestChangePassword(String phoneString, String codeString,
			String passwordString) { 
		showLoading("正在修改密码中...");
 		// The new password is given to ChangePasswordCallBack as well as to the request.
 		MeNet.getInstance().changePassword(new ChangePasswordCallBack(this, passwordString),
				phoneString,codeString,passwordString);
 	}

	/**
	 * Checks the network before starting the countdown, so an offline tap leaves the button
	 * usable. A length over 11 and a regex mismatch both give the same format message, and the
	 * request is tagged changepwd.
	 */
	private void requestVerifyCode() {
		String phonenumber = phoneEdit.getText().toString().trim();
 		if (StringUtils.isEmpty(phonenumber)) {
			ToastUtils.showToast(mContext, "请输入手机号");
  		} else if(phonenumber.length() > 11||
				!RegexUtils.isMobileNoValid(phonenumber)){
					ToastUtils.showToast(mContext, "手机号码格式错误");
		}else{ 
 			if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
				ToastUtils.showToast(mContext, mContext.getString(R.string.no_net_error_string));
			} else { 
				countDownTimer.start();//开始显示倒计时  
				// 获取验证码
				MeNet.getInstance().getVerifyCode(new ChangePasswordFailCallBack(this),
        				phonenumber, "changepwd");
			}
 		} 
 	}
    
	@Override
	protected void onDestroy() {
		super.onDestroy(); 
		// The timer is released and dropped on destroy; refreshSendCode reads it without a null
		// check, so it only works before this point.
		if (countDownTimer != null) {
			countDownTimer.release();
			countDownTimer = null;
		}
	}

	/**
	 * These static accessors expose private state to the watcher and callback classes. Both hide
	 * methods call hideLoading; getToastContext, getContext and getActivityContext return this
	 * activity, while getAppContext returns mContext.
	 */
	public static void dismissLoading(ChangePasswordActivity a) { a.hideLoading(); }
	public static void hideLoadingDialog(ChangePasswordActivity a) { a.hideLoading(); }
	public static TimeCount getCountDownTimer(ChangePasswordActivity a) { return a.countDownTimer; }
	public static Context getToastContext(ChangePasswordActivity a) { return a; }
	public static Context getContext(ChangePasswordActivity a) { return a; }
	public static Context getAppContext(ChangePasswordActivity a) { return a.mContext; }
	public static Context getActivityContext(ChangePasswordActivity a) { return a; }
	public static void refreshSubmit(ChangePasswordActivity a) { a.updateSubmitState(); }
	/**
	 * Enables the send-code view only when the phone field has text and the countdown is not
	 * ticking.
	 */
	public static void refreshSendCode(ChangePasswordActivity a) {
		a.sendCodeButton.setEnabled(!StringUtils.isEmpty(a.phoneEdit.getText().toString()) && !a.countDownTimer.isTicking());
	}
}
