/*
 * Starts WeChat authorization from the account screen. It passes a binding text to the activity's
 * loading helper and closes the bottom dialog when it is visible. It then sends an auth request
 * through WXCoreManager with the activity's auth callback, which later receives the result.
 */
package unnamed;

import android.view.View;

import com.garbera.thirdLoginShareLibrary.WXCoreManager;
import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;

public class WeChatAuthClickListener implements View.OnClickListener {
    final AccountManagerActicity activity;

    public WeChatAuthClickListener(AccountManagerActicity acticity) {
        this.activity = acticity;
    }

    @Override
    public void onClick(View view) {
        AccountManagerActicity.showLoadingText(activity, "绑定中...");
        if(AccountManagerActicity.getBottomDialog(activity)!=null&& AccountManagerActicity.getBottomDialog(activity).isShowing()){
            AccountManagerActicity.getBottomDialog(activity).dismiss();
        }
        WXCoreManager.getInstance().sendAuthReq(AccountManagerActicity.getDialogActivity(activity),AccountManagerActicity.getAuthCallBack(activity));

    }
}
