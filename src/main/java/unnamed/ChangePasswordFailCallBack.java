/*
 * Handles a reply for ChangePasswordActivity. After the loading helper runs, a failed reply
 * cancels the activity's countdown timer, triggers its onFinish and toasts the server message. A
 * successful reply has no further effect.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.ChangePasswordActivity;

public class ChangePasswordFailCallBack extends NetCallBack {
    final ChangePasswordActivity activity;

    public ChangePasswordFailCallBack(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response result) {
        ChangePasswordActivity.dismissLoading(activity);
        if (!result.isSuccess()) {
            // The null check skips the reset when no timer exists, and onFinish is called by hand
            // because CountDownTimer.cancel does not invoke it.
            if (ChangePasswordActivity.getCountDownTimer(activity) != null) {
                ChangePasswordActivity.getCountDownTimer(activity).cancel();
                ChangePasswordActivity.getCountDownTimer(activity).onFinish();
            }
            ToastUtils.showShort(ChangePasswordActivity.getToastContext(activity), result.getMessage());
        }
    }
}
