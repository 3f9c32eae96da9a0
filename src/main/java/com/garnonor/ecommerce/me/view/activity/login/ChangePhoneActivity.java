/*
 * Lets a signed-in user move the account to a new phone number: they enter the number, request a
 * verification code, then submit the number and code. Text watchers built with this activity are
 * attached to both inputs. The public static bridges at the end expose private state, such as the
 * countdown and the button refresh logic, to code outside the class. Sending a code starts the
 * countdown on the send button before the request goes out. Submitting shows a loading dialog and
 * then hands the user id, phone and code to the network layer with a callback.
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
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.me.net.MeNet;
import com.garnonor.framework.widget.TimeCount;

import unnamed.ChangePhoneCallBack;
import unnamed.ChangePhoneFailCallBack;
import unnamed.CodeInputWatcher;
import unnamed.PhoneInputWatcher;

/**
 * 更换手机号
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneInput;
    private EditText codeInput;
    /**
     * Countdown bound to the send-code button; it is created in initComponents and released and
     * nulled in onDestroy.
     */
    private TimeCount countDown;
    private TextView sendCodeButton;
    private TextView submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_change_phone;
    }

    @Override
    protected void initComponents() {
        mTitleBar.setTitle("更换手机");

        phoneInput = (EditText) findView(R.id.changephone_et_phone);
        codeInput = (EditText) findView(R.id.changephone_et_verify_code);
        sendCodeButton = (TextView) findView(R.id.changephone_tv_send_code);
        // The countdown gets 60000 and 1000 along with the button it drives; refreshSendCode reads
        // its ticking state to keep the button disabled while it runs.
        countDown = new TimeCount(60000, 1000, sendCodeButton);
        sendCodeButton.setOnClickListener(this);
        submitButton = (TextView) findView(R.id.changephone_tv_submit);
        submitButton.setOnClickListener(this);
        // Both buttons start disabled; the refresh methods below re-enable them once the fields
        // hold text.
        submitButton.setEnabled(false);

        sendCodeButton.setEnabled(false);

        addTextWatchers();

    }

    private void addTextWatchers() {
        phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        codeInput.addTextChangedListener(new CodeInputWatcher(this));
    }

    /**
     * Enables submit only when both fields hold text. The text is not trimmed here, so a field of
     * spaces counts as filled and is caught later by the trimmed checks in onClick.
     */
    private void updateSubmitState() {
        if (!StringUtils.isEmpty(phoneInput.getText().toString()) && !StringUtils.isEmpty(codeInput.getText().toString())) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发送验证码
            case R.id.changephone_tv_send_code:
                // A quick regex check on the trimmed phone; requestVerifyCode then runs its own
                // fuller checks.
                if (!RegexUtils.isMobileNoValid(phoneInput.getText().toString().trim())) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.tip_phone_invalid));
                } else {
                    requestVerifyCode();
                }
                break;
            //提交
            case R.id.changephone_tv_submit:


                // Checks stop at the first failure and show one toast. For example, phone
                // "1380013800" has 10 characters and fails the length test before the regex runs,
                // and code "123" (length 3) fails the under-4 test. The network check comes last,
                // so a connection problem is reported only for otherwise valid input.
                String phone = phoneInput.getText().toString().trim();
                String code = codeInput.getText().toString().trim();
                //校验手机号码
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort(mContext, "请输入手机号码~");
                } else if (phone.length() != 11) {
                    ToastUtils.showShort(mContext, "手机号为11位数字");
                } else if (!RegexUtils.isMobileNoValid(phone)) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.tip_phone_invalid));
                } else if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShort(mContext, "请输入验证码~");
                } else if (code.length() < 4) {
                    ToastUtils.showShort(mContext, "验证码输入错误");
                } else if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.toast_networkError));
                } else {
                    submitPhoneChange(phone, code);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 提交修改手机号
     *
     * @param phone
     * @param code
     */
    private void submitPhoneChange(String phone, String code) {
        // The loading dialog is shown before the request; the callback is built with this activity
        // and the new phone, and dismissLoading is the static route for hiding the dialog.
        showLoading("号码绑定中,请稍候...");
        // The account id comes from the user entity stored in UserConfig, not from this screen.
        String id = UserConfig.getInstance().getUserEntity().getId();
        MeNet.getInstance().changePhone(new ChangePhoneCallBack(this, phone), id, phone, code);
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        String phone = phoneInput.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(mContext, "请输入手机号");
        } else if (phone.length() > 11 || !RegexUtils.isMobileNoValid(phone)) {
            ToastUtils.showToast(mContext, "手机号码格式错误");
        } else {
            String uPhone = UserConfig.getInstance().getUserEntity().getUserPhone();
            // Rejects a number equal to the account's current phone; if no phone is stored, this
            // check is skipped.
            if (uPhone != null && uPhone.equals(phone)) {
                ToastUtils.showToast(mContext, "请输入非本账号的手机号码");
            } else {
                if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.toast_networkError));
                } else {
                    // The countdown starts before the request is issued, whatever the request's
                    // outcome.
                    countDown.start();
                    MeNet.getInstance().getVerifyCode(new ChangePhoneFailCallBack(this), phone, "changephone");
                }
            }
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
    public static void dismissLoading(ChangePhoneActivity a) { a.hideLoading(); }
    public static TimeCount getCountDown(ChangePhoneActivity a) { return a.countDown; }
    public static Activity getHostActivity(ChangePhoneActivity a) { return a; }
    public static Activity getOwnerActivity(ChangePhoneActivity a) { return a; }
    public static Activity getParentActivity(ChangePhoneActivity a) { return a; }
    public static void refreshSubmit(ChangePhoneActivity a) { a.updateSubmitState(); }
    public static void refreshSendCode(ChangePhoneActivity a) {
        // The send button is enabled only when the phone field has text and no countdown is
        // running, so typing during a countdown keeps it disabled.
        a.sendCodeButton.setEnabled(!StringUtils.isEmpty(a.phoneInput.getText().toString()) && !a.countDown.isTicking());
    }
}
