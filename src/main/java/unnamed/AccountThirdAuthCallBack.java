/*
 * Receives the outcome of a third-party authorization on behalf of an AccountManagerActicity. A
 * completed authorization is wrapped in an AccountThirdLoginRunnable and run through
 * runOnUiThread. Errors and cancellations are handled directly on the calling thread: each calls
 * one of the activity's loading helpers and then toasts the supplied message.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garbera.thirdLoginShareLibrary.ThirdAuthCallBack;
import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;

import java.util.HashMap;

public  class AccountThirdAuthCallBack implements ThirdAuthCallBack {
    final AccountManagerActicity activity;

    public AccountThirdAuthCallBack(AccountManagerActicity acticity) {
        this.activity = acticity;
    }

    @Override
    public void onComplete(String type,String message, HashMap<String, Object> hashMap) {
        activity.runOnUiThread(new AccountThirdLoginRunnable(this,type,hashMap));
    }

    @Override
    public void onError(String type,String message) {
        AccountManagerActicity.closeLoading(activity);
        ToastUtils.showToast(AccountManagerActicity.getActivityForInfo(activity),message);
    }

    @Override
    public void onCancel(String type,String message) {
        AccountManagerActicity.stopLoading(activity);
        ToastUtils.showToast(AccountManagerActicity.getActivityForQuery(activity),message);
    }
}
