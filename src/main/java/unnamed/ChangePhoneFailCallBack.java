/*
 * Reacts only to a failed reply for ChangePhoneActivity. It cancels the countdown, calls onFinish
 * to run the finish handling that cancel skips, and toasts the server message. A successful reply
 * is ignored.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.ChangePhoneActivity;

public class ChangePhoneFailCallBack extends NetCallBack {
    final ChangePhoneActivity activity;

    public ChangePhoneFailCallBack(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response result) {
        if (!result.isSuccess()) {
            ChangePhoneActivity.getCountDown(activity).cancel();
            ChangePhoneActivity.getCountDown(activity).onFinish();
            ToastUtils.showShort(ChangePhoneActivity.getParentActivity(activity), result.getMessage());
        }
    }
}
