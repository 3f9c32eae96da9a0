/*
 * Signs a user in with phone and password, or through QQ, Weibo or WeChat authorisation, and
 * completes third-party sign-in by binding the account. Phone and password are validated in a
 * fixed order and sent to the network layer with a callback. Each third-party button passes one
 * shared auth callback to the matching SDK manager, and third-party account checks go through
 * checkThirdLogin. The stored user entity is read at start to prefill the fields, and written back
 * to UserConfig before a password login and after a binding. When a bind-phone screen returns with
 * request code 10, the phone is recorded and the account is bound, which posts a login event, sets
 * an OK result and closes the screen.
 */
package com.garnonor.ecommerce.me.view.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.EtUtils;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.RegexUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garbera.thirdLoginShareLibrary.ThirdAuthCallBack;
import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.garbera.thirdLoginShareLibrary.WXCoreManager;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.common.model.ThirdUserEntity;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.me.net.MeNet;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import unnamed.ActivityHandler;
import unnamed.ClearAccountClickListener;
import unnamed.ClearPasswordClickListener;
import unnamed.LoginPasswordWatcher;
import unnamed.LoginPhoneWatcher;
import unnamed.LoginThirdAuthCallBack;
import unnamed.LoginCallBack;
import unnamed.LoginResponseCallBack;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * description: 主线程的Handler
     */
    private static final Handler mainHandler = new ActivityHandler();
    /**
     * One auth callback instance, built with this activity, is passed to every third-party auth
     * request.
     */
    private ThirdAuthCallBack thirdAuthCallback = new LoginThirdAuthCallBack(this);
    private TextView loginButton;
    private EditText passwordInput;
    private EditText phoneInput;
    private View togglePasswordView;
    private View clearPasswordView;
    /**
     * Read from UserConfig at init; the input fields are prefilled from it, and bindThirdAccount
     * updates it.
     */
    private UserEntity userEntity;
    /**
     * Third-party account data, assigned only through setThirdUserEntity; it must be set before
     * bindThirdAccount runs, because that method dereferences it at once.
     */
    private ThirdUserEntity thirdUserEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_login;
    }


    @Override
    protected void initComponents() {
        userEntity = UserConfig.getInstance().getUserEntity();//用于第三方登录账号的绑定
        mTitleBar.setTransparentAndBack();
        mTitleBar.setLeftImageRes(2130903137);
        loginButton = (TextView) findView(R.id.login_tv_login);
        loginButton.setOnClickListener(this);
        loginButton.setEnabled(false);
        findView(R.id.changePW).setOnClickListener(this); //忘记密码
        findView(R.id.login_register).setOnClickListener(this);//注册
        findView(R.id.login_tv_qq).setOnClickListener(this);
        findView(R.id.login_tv_sina).setOnClickListener(this);
        findView(R.id.login_tv_wx).setOnClickListener(this);

        passwordInput = (EditText) findView(R.id.login_et_password);
        phoneInput = (EditText) findView(R.id.login_et_phone);
        phoneInput.addTextChangedListener(new LoginPhoneWatcher(this));
        passwordInput.addTextChangedListener(new LoginPasswordWatcher(this));

        // The watchers are attached before this prefill, so setting the stored phone and password
        // fires them and the login button state follows the prefilled values.
        String uid = userEntity.getUserPhone();
        String pwd = userEntity.getPassword();
        if (!StringUtils.isEmpty(uid)) {
            phoneInput.setText(uid);
        }
        if (!StringUtils.isEmpty(pwd)) {
            passwordInput.setText(pwd);
        }

        togglePasswordView = findView(R.id.login_tv_eye);
        clearPasswordView = findView(R.id.login_tv_clear);
        togglePasswordView.setOnClickListener(new ClearAccountClickListener(this));
        clearPasswordView.setOnClickListener(new ClearPasswordClickListener(this));



    }

    /**
     * 检查第三方账号登录
     */
    private void checkThirdLogin(String openId, String type, String pic, String name) {
        // All four profile values go into the callback, but only openId and type are sent in the
        // request.
        MeNet.getInstance().checkThirdLogin(new LoginCallBack(this, openId, type, pic, name), openId, type);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv_login: // 登录
                submitLogin();
                break;
            case R.id.changePW: //忘记密码，修改密码
                startActivity(new Intent(mActivity, ChangePasswordActivity.class));
                break;
            case R.id.login_register://没有账号，去注册
                startActivity(new Intent(mActivity, RegisterActivity.class));
                break;
            case R.id.login_tv_sina://微博登录
                showLoading("登录中...");
                // The loading dialog is shown before control passes to the SDK's authorisation
                // flow.
                WBCoreManager.getInstance().wbAuth(mActivity, thirdAuthCallback);
                break;
            case R.id.login_tv_qq://QQ登录
                showLoading("登录中...");
                QQCoreManager.getInstance().qqAuth(mActivity, thirdAuthCallback);
                break;

            case R.id.login_tv_wx: //微信登录
                WXCoreManager.getInstance().sendAuthReq(this, thirdAuthCallback);
                showLoading("登录中...");
                break;
        }
    }

    /**
     * 校验手机号和密码，通过后登录
     */
    private void submitLogin() {
        // Checks stop at the first failure. For example, a valid phone with password "abc12" (5
        // characters) fails the 6 to 18 rule. The network check comes last, so it is reported only
        // for otherwise valid input.
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (StringUtils.isEmpty(phoneInput.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "手机号不能为空");
        } else if (phone.length() != 11) {
            ToastUtils.showShort(mContext, "手机号为11位数字");
        } else if (!RegexUtils.isMobileNoValid(phone)) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.tip_phone_invalid));
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showToast(mContext, "密码不能为空");
        } else if (!RegexUtils.isLegalPassword(password, 6, 18)) {
            ToastUtils.showToast(mContext, "密码需要6-18位英文或数字哦~");
        } else if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.toast_networkError));
        } else {
            // Writes the entity read at init back to UserConfig before the login request starts.
            UserConfig.getInstance().setUserEntity(userEntity);
            showLoading("正在登录中,请稍候...");
            // The callback keeps the password and phone that were sent, alongside the request.
            MeNet.getInstance().login(new LoginResponseCallBack(this, password, phone), phone, password);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 with RESULT_OK means the bind-phone screen returned. Its "phone" extra
        // is stored on the user entity before binding, so data must not be null on this path.
        if (requestCode == 10 && resultCode == RESULT_OK) {     //第三方没有绑定过手机号,去完善帐号（绑定手机号）
            String phone = data.getStringExtra("phone");
            userEntity.setUserPhone(phone);
            bindThirdAccount();

        } else {
            // Every other result is forwarded to both the Weibo and the QQ managers, so their
            // authorisation flows can complete.
            WBCoreManager.getInstance().setAuthCallBack(requestCode, resultCode, data);
            QQCoreManager.getInstance().onActivityForResult(requestCode, resultCode, data);
        }
    }


    /**
     * 绑定第三方账号
     */
    private void bindThirdAccount() {
        // Marks the account as related. The map is keyed by getName(), so binding an account with
        // the same name replaces the earlier entry, and a null map is replaced with a new one.
        thirdUserEntity.setIsrelate(true);
        HashMap<String, ThirdUserEntity> thirds = userEntity.getThirds();
        if (thirds == null) {
            thirds = new HashMap<>();
        }
        thirds.put(thirdUserEntity.getName(), thirdUserEntity);
        userEntity.setThirds(thirds);
        // The entity is saved to UserConfig before the LoginEvent is posted, so anything reading
        // UserConfig in response already sees the bound account.
        UserConfig.getInstance().setUserEntity(userEntity);
        EventBus.getDefault().post(new LoginEvent(0));
        setResult(RESULT_OK, new Intent());
        // The push alias is set only when a uid is stored.
        if (!StringUtils.isEmpty(UserConfig.getInstance().getUid())) {
            MiPushClient.setAlias(mContext, UserConfig.getInstance().getUid(), null); //设置别名
        }
        finish();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity hides the soft keyboard for both inputs.
        EtUtils.hideSoftinput(mContext, phoneInput);
        EtUtils.hideSoftinput(mContext, passwordInput);
        return super.onTouchEvent(event);
    }

    /**
     * Static bridges that each take the activity instance explicitly and reach its private
     * members.
     */
    public static Handler getMainHandler() { return mainHandler; }
    public static void dismissLoading(LoginActivity a) { a.hideLoading(); }
    public static void dismissLoadingOnCancel(LoginActivity a) { a.hideLoading(); }
    public static void dismissLoadingOnFailure(LoginActivity a) { a.hideLoading(); }
    public static void dismissLoadingOnResponse(LoginActivity a) { a.hideLoading(); }
    public static Context getContext(LoginActivity a) { return a.mContext; }
    public static Activity getContextActivity(LoginActivity a) { return a; }
    public static Activity getHostActivity(LoginActivity a) { return a; }
    public static Activity getOwnerActivity(LoginActivity a) { return a; }
    public static Activity getParentActivity(LoginActivity a) { return a; }
    public static UserEntity getLoginUserEntity(LoginActivity a) { return a.userEntity; }
    public static UserEntity getUserEntity(LoginActivity a) { return a.userEntity; }
    public static EditText getPasswordInput(LoginActivity a) { return a.passwordInput; }
    public static EditText getPhoneInput(LoginActivity a) { return a.phoneInput; }
    public static ThirdUserEntity getThirdUserEntity(LoginActivity a) { return a.thirdUserEntity; }
    public static void setThirdUserEntity(LoginActivity a, ThirdUserEntity e) { a.thirdUserEntity = e; }
    public static void invokeBindThirdAccount(LoginActivity a) { a.bindThirdAccount(); }
    public static void runThirdPartyLogin(LoginActivity a, String openId, String type, String pic, String name) { a.checkThirdLogin(openId, type, pic, name); }

    public static void refreshSubmit(LoginActivity a) {
        // Login is enabled when both fields hold text; the text is untrimmed, so the trimmed
        // checks in submitLogin still apply.
        a.loginButton.setEnabled(!StringUtils.isEmpty(a.phoneInput.getText().toString())
                && !StringUtils.isEmpty(a.passwordInput.getText().toString()));
    }
}
