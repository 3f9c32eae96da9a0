/*
 * On a failed reply for BandPhoneActivity, it cancels the countdown timer, calls onFinish by hand
 * because cancel does not trigger it, and toasts the server message. Success is ignored.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.BandPhoneActivity;

public class SendCodeFailCallBack extends NetCallBack {
    final BandPhoneActivity activity;
    public SendCodeFailCallBack(BandPhoneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void callBack(Response result) {
        if (!result.isSuccess()) {
            BandPhoneActivity.getCountDownTimer(activity).cancel();
            BandPhoneActivity.getCountDownTimer(activity).onFinish();
            ToastUtils.showShort(BandPhoneActivity.getActivityForBind(activity),result.getMessage());
        }
    }
}
