package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.login.ChangePhoneActivity;

/**
 * Change-phone phone field: enables sending a code (unless one is counting down) and the submit button.
 */
public class PhoneInputWatcher implements TextWatcher {
    final ChangePhoneActivity activity;

    public PhoneInputWatcher(ChangePhoneActivity activity) {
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
        ChangePhoneActivity.refreshSendCode(activity);
        ChangePhoneActivity.refreshSubmit(activity);
    }
}
