/*
 * Sends every change in the phone field on the login screen to LoginActivity.refreshSubmit. The
 * two earlier TextWatcher callbacks stay empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

/**
 * Login phone field: the login button is enabled while both fields hold text.
 */
public class LoginPhoneWatcher implements TextWatcher {
    /**
     * The login screen passed to refreshSubmit. It never changes after construction.
     */
    final LoginActivity activity;

    public LoginPhoneWatcher(LoginActivity activity) {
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
        // Runs after each committed edit. This includes a deletion that leaves the field empty.
        LoginActivity.refreshSubmit(activity);
    }
}
