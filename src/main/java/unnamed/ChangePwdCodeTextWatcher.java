/*
 * Calls ChangePasswordActivity.refreshSubmit after each edit of the field it watches, so the
 * submit button is recomputed from the current text. beforeTextChanged and onTextChanged are
 * empty, so the check runs once per edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.login.ChangePasswordActivity;

/**
 * Change-password code field: the submit button is enabled while all four fields hold text.
 */
public class ChangePwdCodeTextWatcher implements TextWatcher {
    final ChangePasswordActivity activity;

    public ChangePwdCodeTextWatcher(ChangePasswordActivity activity) {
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
        // Runs after the edit, so refreshSubmit sees the new text, including an empty field after
        // the last character is deleted.
        ChangePasswordActivity.refreshSubmit(activity);
    }
}
