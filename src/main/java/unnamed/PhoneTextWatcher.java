package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.login.BandPhoneActivity;

/**
 * Bind-phone phone field: enables getting a code (unless one is counting down) and the submit button.
 */
public class PhoneTextWatcher implements TextWatcher {
    final BandPhoneActivity activity;

    public PhoneTextWatcher(BandPhoneActivity activity) {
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
        BandPhoneActivity.refreshSendCode(activity);
        BandPhoneActivity.refreshSubmit(activity);
    }
}
