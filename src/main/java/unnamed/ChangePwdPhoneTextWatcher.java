/*
 * Watches the phone field of the change-password screen and, after each edit, asks
 * ChangePasswordActivity to recompute both the send-code and the submit button. The two callbacks
 * that run before and during the edit are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.login.ChangePasswordActivity;

/**
 * Change-password phone field: enables sending a code (unless one is counting down) and the submit button.
 */
public class ChangePwdPhoneTextWatcher implements TextWatcher {
    final ChangePasswordActivity activity;

    public ChangePwdPhoneTextWatcher(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The send-code state is recomputed first, then the submit state; both run on every edit,
        // including one that empties the field.
        ChangePasswordActivity.refreshSendCode(activity);
        ChangePasswordActivity.refreshSubmit(activity);
    }
}
