/*
 * Runs on the main handler after a cancelled authorization. It calls the activity's
 * cancel-specific loading helper, then toasts the message with the activity as context.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

class LoginThirdCancelRunnable implements Runnable {
    final LoginThirdAuthCallBack owner;
    final String message;

    LoginThirdCancelRunnable(LoginThirdAuthCallBack loginThirdAuthCallBack, String message) {
        this.owner = loginThirdAuthCallBack;
        this.message = message;
    }

    public void run() {
        LoginActivity.dismissLoadingOnCancel(owner.activity);
        ToastUtils.showToast(owner.activity,message);
    }
}
