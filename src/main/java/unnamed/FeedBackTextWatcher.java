/*
 * Enables FeedBackActivity's submit button exactly while the watched field is non-empty,
 * rechecking after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.FeedBackActivity;

/**
 * Feedback field: the submit button is enabled while the field holds text.
 */
public class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    public FeedBackTextWatcher(FeedBackActivity activity) {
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
        // Deleting the last character gives length 0 and disables the button; typing one character
        // gives 1 and enables it.
        FeedBackActivity.getSubmitButton(activity).setEnabled(s.length() > 0);
    }
}
