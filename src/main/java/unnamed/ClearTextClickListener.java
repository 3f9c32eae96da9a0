/*
 * Clears the owning set-password screen's password field and hides its toggle view, so the field
 * is left empty with no toggle showing.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.login.SetPasswordActivity;

public class ClearTextClickListener implements View.OnClickListener {

    final SetPasswordActivity activity;

    public ClearTextClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SetPasswordActivity.getTogglePasswordView(activity).setVisibility(View.GONE);
        SetPasswordActivity.getPasswordInput(activity).setText("");
    }
}
