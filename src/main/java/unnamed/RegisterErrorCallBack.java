/*
 * Reacts only when a registration-step reply fails. It finishes and then cancels the screen's
 * countdown and shows the server message; successful replies are ignored here.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.RegisterActivity;

public class RegisterErrorCallBack extends NetCallBack {

    final RegisterActivity  activity;

    public RegisterErrorCallBack(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Response response) {
        if (!response.isSuccess()) {
            // Calling onFinish runs the timer's end-of-count handling at once, and cancel then
            // stops any further ticks.
            RegisterActivity.getCountDown(activity).onFinish();
            RegisterActivity.getCountDown(activity).cancel();
            ToastUtils.showShort(RegisterActivity.getContextActivity(activity), response.getMessage());
        }
    }

}
