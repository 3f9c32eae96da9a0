/*
 * Sends each edit of the registration password field to RegisterActivity.refreshSubmit. The other
 * two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.login.RegisterActivity;

/**
 * Register password field: the submit button is enabled while all fields hold text.
 */
public class RegisterPasswordWatcher implements TextWatcher {
    final RegisterActivity activity;

    public RegisterPasswordWatcher(RegisterActivity activity) {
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
        // Fires once the edit is committed, including a deletion that clears the field entirely.
        RegisterActivity.refreshSubmit(activity);
    }
}
