/*
 * Click handler for a LoginActivity that empties its phone input by setting the text to an empty
 * string.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

public class ClearAccountClickListener implements View.OnClickListener {
    final LoginActivity activity;
    public ClearAccountClickListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        LoginActivity.getPhoneInput(activity).setText("");
    }
}
