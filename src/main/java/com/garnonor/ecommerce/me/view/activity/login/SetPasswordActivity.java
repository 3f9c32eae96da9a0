/*
 * Sets a password for an account described by six extras from the launching intent: open id, type,
 * picture, name, phone and code. A watcher on the password field enables the submit button through
 * refreshSubmit. The private submitPassword is reached only through the static triggerSubmit
 * bridge; it validates the password and sends it with all six extras.
 */
package com.garnonor.ecommerce.me.view.activity.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.RegexUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.me.net.MeNet;

import unnamed.ClearTextClickListener;
import unnamed.SetPasswordInputWatcher;
import unnamed.SetPasswordResponseCallBack;
import unnamed.SetPasswordSubmitClickListener;

public class SetPasswordActivity extends BaseActivity {
    private EditText passwordInput;
    private View togglePasswordView;
    private TextView submitButton;
    private String openId;
    private String loginType;
    private String picUrl;
    private String nickname;
    private String phone;
    private String verifyCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_me_set_password;
    }


    @Override
    protected void initComponents() {
        super.initComponents();
        // Extras are read once here, and a missing extra stays null and is passed on as null.
        openId = getIntent().getStringExtra("openid");
        loginType = getIntent().getStringExtra("type");
        picUrl = getIntent().getStringExtra("pic");
        nickname = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("code");
        mTitleBar.setTitle("设置密码");
        passwordInput = (EditText) findView(R.id.setpwd_et_password);
        togglePasswordView = findView(R.id.setpwd_tv_eye);
        submitButton = (TextView) findView(R.id.setpwd_tv_submit);
        submitButton.setEnabled(false);
        passwordInput.addTextChangedListener(new SetPasswordInputWatcher(this));
        togglePasswordView.setOnClickListener(new ClearTextClickListener(this));
        submitButton.setOnClickListener(new SetPasswordSubmitClickListener(this));
    }

    private void updateSubmitState() {
        // Submit is enabled whenever the untrimmed field holds text; the real rule is enforced in
        // submitPassword.
        if (!StringUtils.isEmpty(passwordInput.getText().toString())) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }

    }

    /**
     * 校验密码并请求设置密码接口
     */
    private void submitPassword() {
        // The trimmed password must be 6 to 18 characters. For example, "abc12" shows the toast,
        // while "abc123" shows the loading dialog and sends the request.
        String pwd = passwordInput.getText().toString().trim();
        if (!RegexUtils.isLegalPassword(pwd, 6, 18)) {
            ToastUtils.showToast(mContext, "密码需要6-18位英文或数字哦~");
        } else {
            showLoading("正在设置密码...");
            // The extras go in a fixed order (phone, code, open id, type, picture, name) with the
            // password last, and the callback also keeps the password.
            MeNet.getInstance().setPassword(new SetPasswordResponseCallBack(this, pwd), phone, verifyCode, openId, loginType, picUrl, nickname, pwd);
        }
    }

    /**
     * Static bridges that each take the activity instance explicitly and reach its private
     * members.
     */
    public static void dismissLoading(SetPasswordActivity a) { a.hideLoading(); }
    public static Context getContext(SetPasswordActivity a) { return a; }
    public static void triggerSubmit(SetPasswordActivity a) { a.submitPassword(); }
    public static View getTogglePasswordView(SetPasswordActivity a) { return a.togglePasswordView; }
    public static EditText getPasswordInput(SetPasswordActivity a) { return a.passwordInput; }
    public static void refreshSubmit(SetPasswordActivity a) { a.updateSubmitState(); }
}
