/*
 * Runs on the main handler after a failed authorization. It calls the activity's failure-specific
 * loading helper, then toasts the library's error message with the activity as context.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

class LoginThirdErrorRunnable implements Runnable {
    final LoginThirdAuthCallBack owner;
    final String message;

    LoginThirdErrorRunnable(LoginThirdAuthCallBack loginThirdAuthCallBack, String message) {
        this.owner = loginThirdAuthCallBack;
        this.message = message;
    }

    public void run() {
        LoginActivity.dismissLoadingOnFailure(owner.activity);
        ToastUtils.showToast(owner.activity,message);
    }
}
