/*
 * Starts QQ authorization from the account screen. It passes a binding text to the activity's
 * progress helper, closes the bottom dialog if it is open, and hands the activity's auth callback
 * to QQCoreManager to receive the result.
 */
package unnamed;

import android.view.View;

import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;

public class QQAuthClickListener implements View.OnClickListener {
    final AccountManagerActicity activity;

    public QQAuthClickListener(AccountManagerActicity acticity){
        this.activity = acticity;
    }

    @Override
    public void onClick(View view) {
        AccountManagerActicity.showProgressMessage(activity, "绑定中...");
        // Both null and isShowing are checked, so dismiss is only called on a dialog that exists
        // and is visible.
        if (AccountManagerActicity.getBottomDialog(activity) != null && AccountManagerActicity.getBottomDialog(activity).isShowing()) {
            AccountManagerActicity.getBottomDialog(activity).dismiss();
        }
        QQCoreManager.getInstance().qqAuth(AccountManagerActicity.getActivityForUnbind(activity), AccountManagerActicity.getAuthCallBack(activity));

    }
}
