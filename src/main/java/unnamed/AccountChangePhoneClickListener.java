/*
 * Click handler for a bottom dialog on the account screen. It opens the phone-change screen
 * expecting a result, then closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;
import com.garnonor.ecommerce.me.view.activity.login.ChangePhoneActivity;

public class AccountChangePhoneClickListener implements View.OnClickListener {

  final AccountManagerActicity activity;

  public AccountChangePhoneClickListener(AccountManagerActicity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(activity, ChangePhoneActivity.class);
    // Request code 10 identifies this launch when the result comes back to the account screen.
    activity.startActivityForResult(intent, 10);
    activity.bottomDialog.dismiss();
  }
}
