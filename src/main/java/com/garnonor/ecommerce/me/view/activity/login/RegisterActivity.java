/*
 * Registers a new account from a phone number, a verification code and a password. Text watchers
 * on the three inputs drive refreshSubmit and refreshSendCode, the static bridges that enable the
 * buttons. The send-code button stays locked while the countdown created in initData runs. Tapping
 * it validates the phone and asks the network layer for a "register" code. Submitting checks the
 * network first, then validates the fields in order and passes phone, code and password to the
 * register request with a callback.
 */
package com.garnonor.ecommerce.me.view.activity.login;

import android.app.Activity;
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

import unnamed.RegisterCodeWatcher;
import unnamed.RegisterErrorCallBack;
import unnamed.RegisterPasswordWatcher;
import unnamed.RegisterPhoneWatcher;
import unnamed.RegisterResponseCallBack;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwordInput;
    private TextView submitButton;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView sendCodeButton;
    private TimeCount countDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_register;
    }


    @Override
    protected void initComponents() {
        mTitleBar.setTitle("注册");
        // The listener is set through a separate findView on the same view that sendCodeButton is
        // fetched from below.
        findView(R.id.register_tv_sendcode).setOnClickListener(this);
        submitButton = (TextView) findView(R.id.register_tv_submit);
        submitButton.setOnClickListener(this);
        submitButton.setEnabled(false);
        sendCodeButton = (TextView) findView(R.id.register_tv_sendcode);
        sendCodeButton.setEnabled(false);
        phoneInput = (EditText) findView(R.id.register_et_phone);
        codeInput = (EditText) findView(R.id.register_et_verify_code);
        passwordInput = (EditText) findView(R.id.register_et_password);
        addTextWatchers();
    }

    private void addTextWatchers() {
        passwordInput.addTextChangedListener(new RegisterPasswordWatcher(this));
        phoneInput.addTextChangedListener(new RegisterPhoneWatcher(this));
        codeInput.addTextChangedListener(new RegisterCodeWatcher(this));
    }

    @Override
    protected void initData() {
        // The countdown is created here rather than in initComponents; requestVerifyCode and
        // refreshSendCode dereference it, so this method must have run before they are used.
        countDown = new TimeCount(60000, 1000, sendCodeButton);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_tv_sendcode:
                if (!RegexUtils.isMobileNoValid(phoneInput.getText().toString().trim())) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.tip_phone_invalid));
                } else {
                    requestVerifyCode();
                }

                break;

            case R.id.register_tv_submit://提交注册
                // The network is checked first here, so when offline the handler returns before
                // any field is validated.
                if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.toast_networkError));
                    return;
                }

                String phone = phoneInput.getText().toString().trim();
                String pwd = passwordInput.getText().toString().trim();
                String code = codeInput.getText().toString().trim();
                // 校验手机号
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mContext, "请输入手机号码~");
                } else if (phone.length() != 11) {
                    ToastUtils.showShort(mContext, "手机号为11位数字");
                } else if (phone.length() > 11 || !RegexUtils.isMobileNoValid(phone)) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.tip_phone_invalid));
                } else if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast(mContext, "请输入验证码~");
                } else if (code.length() < 4) {
                    ToastUtils.showShort(mContext, "验证码输入错误");
                } else if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(mContext, "请输入密码~");
                } else if (!RegexUtils.isLegalPassword(pwd, 6, 18)) {
                    ToastUtils.showToast(mContext, "密码需要6-18位英文或数字哦~");
                } else {
                    submitRegister(phone, code, pwd);
                }


                break;

            default:
                break;
        }
    }

    /**
     * 提交普通注册
     *
     * @param phone
     * @param code
     * @param pwd
     */
    private void submitRegister(String phone, String code, String pwd) {
        // The callback keeps the phone and password that were sent, alongside the request.
        MeNet.getInstance().register(new RegisterResponseCallBack(this, phone, pwd), phone, code, pwd);
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        // Repeats the phone checks, with its own message, before anything is sent.
        String phone = phoneInput.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(mContext, "请输入手机号");
        } else if (phone.length() > 11 || !RegexUtils.isMobileNoValid(phone)) {
            ToastUtils.showToast(mContext, "手机号输入错误，请重新输入");
        } else {
            if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.toast_networkError));
            } else {
                countDown.start(); //60秒的倒计时
                // The "register" argument names the flow for the shared verify-code request;
                // ChangePhoneActivity passes "changephone" to the same call.
                MeNet.getInstance().getVerifyCode(new RegisterErrorCallBack(this), phone, "register");
            }
        }
    }

    /**
     * Submit is enabled only when all three fields hold untrimmed text.
     */
    private void updateSubmitState() {
        if (!StringUtils.isEmpty(passwordInput.getText().toString()) && !StringUtils.isEmpty(phoneInput.getText().toString()) && !StringUtils.isEmpty(codeInput.getText().toString())) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes a repeated destroy harmless, and clearing the field drops this
        // activity's hold on the timer.
        if (countDown != null) {
            countDown.release();
            countDown = null;
        }
    }

    /**
     * Static bridges that each take the activity instance explicitly and reach its private
     * members.
     */
    public static TimeCount getCountDown(RegisterActivity a) { return a.countDown; }
    public static Activity getContextActivity(RegisterActivity a) { return a; }
    public static Activity getHostActivity(RegisterActivity a) { return a; }
    public static Activity getOwnerActivity(RegisterActivity a) { return a; }
    public static Activity getParentActivity(RegisterActivity a) { return a; }
    public static void refreshSubmit(RegisterActivity a) { a.updateSubmitState(); }
    public static void refreshSendCode(RegisterActivity a) {
        // The send button is enabled only when the phone field has text and no countdown is
        // running.
        a.sendCodeButton.setEnabled(!StringUtils.isEmpty(a.phoneInput.getText().toString()) && !a.countDown.isTicking());
    }
}
