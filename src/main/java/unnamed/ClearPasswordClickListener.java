/*
 * Click handler for a LoginActivity that sets its password input to an empty string, while the
 * phone field is left to ClearAccountClickListener.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

public class ClearPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;
    public ClearPasswordClickListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        LoginActivity.getPasswordInput(activity).setText("");
    }
}
