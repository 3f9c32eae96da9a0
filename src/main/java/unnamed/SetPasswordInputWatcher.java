/*
 * Sends each edit of the password field on the set-password screen to
 * SetPasswordActivity.refreshSubmit. The other callbacks are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.login.SetPasswordActivity;

/**
 * Set-password field: the submit button is enabled while it holds text.
 */
public class SetPasswordInputWatcher implements TextWatcher {
    final SetPasswordActivity activity;

    public SetPasswordInputWatcher(SetPasswordActivity activity) {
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
        // Runs after every committed change, so the refresh follows the field through typing,
        // pasting and clearing.
        SetPasswordActivity.refreshSubmit(activity);
    }
}
