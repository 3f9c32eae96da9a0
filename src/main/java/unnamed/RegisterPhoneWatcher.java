package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.login.RegisterActivity;

/**
 * Register phone field: enables sending a code (unless one is counting down) and the submit button.
 */
public class RegisterPhoneWatcher implements TextWatcher {
    final RegisterActivity activity;

    public RegisterPhoneWatcher(RegisterActivity activity) {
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
        RegisterActivity.refreshSendCode(activity);
        RegisterActivity.refreshSubmit(activity);
    }
}
