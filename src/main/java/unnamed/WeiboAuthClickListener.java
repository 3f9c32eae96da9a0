/*
 * Starts Weibo authorization the same way as the QQ and WeChat listeners. It passes a binding text
 * to the loading helper and dismisses a visible bottom dialog. It then calls WBCoreManager.wbAuth
 * with the activity's auth callback, so the result comes back through that callback.
 */
package unnamed;

import android.view.View;

import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;

public class WeiboAuthClickListener implements View.OnClickListener {
    final AccountManagerActicity activity;

    public WeiboAuthClickListener(AccountManagerActicity acticity) {
        this.activity = acticity;
    }

    @Override
    public void onClick(View view) {
        AccountManagerActicity.showLoadingMessage(activity, "绑定中...");
        if(AccountManagerActicity.getBottomDialog(activity)!=null&& AccountManagerActicity.getBottomDialog(activity).isShowing()){
            AccountManagerActicity.getBottomDialog(activity).dismiss();
        }
        WBCoreManager.getInstance().wbAuth(AccountManagerActicity.getActivityForAuth(activity),AccountManagerActicity.getAuthCallBack(activity));
    }
}
