/*
 * Watches a field of the change-phone screen and calls ChangePhoneActivity.refreshSubmit after
 * every edit; the other two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.login.ChangePhoneActivity;

/**
 * Change-phone code field: the submit button is enabled while both fields hold text.
 */
public class CodeInputWatcher implements TextWatcher {
    final ChangePhoneActivity activity;

    public CodeInputWatcher(ChangePhoneActivity activity) {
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
        // Called after the text has changed, so the submit state reflects the field's current
        // contents.
        ChangePhoneActivity.refreshSubmit(activity);
    }
}
