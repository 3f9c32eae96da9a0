/*
 * Completes a login request for the login screen. On success it reads the id and token from the
 * "d" object and stores them, with the entered phone and password, in the screen's user entity and
 * the shared user config. It then posts a login event of type 0, sets an OK result, registers the
 * uid as the push alias, and closes the screen with a toast. On failure it shows the server
 * message and the screen stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

public class LoginResponseCallBack extends NetCallBack {

    final String              phone;
    final String              password;
    final LoginActivity       activity;

    /**
     * The arguments come in the order password then phone, so swapping them at the call site
     * stores each value in the other's field.
     */
    public LoginResponseCallBack(LoginActivity activity, String password, String phone) {
        this.activity = activity;
        this.password = password;
        this.phone = phone;
    }

    @Override
    public void callBack(Response response) {
        // Dismissed first so loading is cleared on both outcomes.
        LoginActivity.dismissLoadingOnResponse(activity);
        if (response.isSuccess()) {
            final JSONObject jsonObject = response.getJsonResult().getJSONObject("d");
            // A successful reply with no "d" object stores nothing, keeps the screen open and
            // shows no toast.
            if (jsonObject != null) {
                final String id = jsonObject.getString("id");
                final String token = jsonObject.getString("token");
                LoginActivity.getUserEntity(activity).setPassword(password);
                LoginActivity.getUserEntity(activity).setUserPhone(phone);
                LoginActivity.getUserEntity(activity).setId(id);
                UserConfig.getInstance().putUid(id);
                UserConfig.getInstance().putToken(token);
                UserConfig.getInstance().setUserEntity(LoginActivity.getUserEntity(activity));

                EventBus.getDefault().post(new LoginEvent(0));
                Intent i = new Intent();
                activity.setResult(Activity.RESULT_OK, i);

                // The alias is read back from the config that was just written, so an id missing
                // from the reply skips push registration.
                if (!StringUtils.isEmpty(UserConfig.getInstance().getUid())) {
                    MiPushClient.setAlias(LoginActivity.getContext(activity), UserConfig.getInstance().getUid(), null);
                }

                activity.finish();
                ToastUtils.showToast(LoginActivity.getParentActivity(activity), "登录成功");
            }
        } else {
            ToastUtils.showToast(LoginActivity.getContextActivity(activity), response.getMessage());
        }
    }
}
