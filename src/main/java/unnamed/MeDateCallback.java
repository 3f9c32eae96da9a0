/*
 * Watches the nickname field on the profile screen. When the text grows past ten characters, it
 * posts a SetDateTextRunnable on that same field, carrying a copy of the whole text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.me.view.activity.MeActivity;

/**
 * Nickname field of the profile screen: text over 10 characters is cut back to its first 10.
 */
public class MeDateCallback implements TextWatcher {
    final MeActivity activity;

    public MeDateCallback(MeActivity activity) {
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
        // Eleven or more characters trigger this, and exactly ten do not. The runnable is posted
        // rather than run here, so it runs from the view's queue after this callback has returned.
        if (s.length() > 10) {
            MeActivity.getNickNameEdit(activity).post(new SetDateTextRunnable(this, s.toString()));
        }
    }
}
