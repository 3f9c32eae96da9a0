/*
 * Forwards a submit click to the set-password screen's static submit routine and adds no checks of
 * its own.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.login.SetPasswordActivity;

public class SetPasswordSubmitClickListener implements View.OnClickListener {

    final SetPasswordActivity  activity;

    public SetPasswordSubmitClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SetPasswordActivity.triggerSubmit(activity);
    }
}
