/*
 * Completes registration. On success with a "d" object, it creates a user entity holding the phone
 * and password and stores it, with the returned token and id, in the shared config. It then posts
 * a login event of type 1, opens the main screen and closes the register screen. The server
 * message is shown as a toast in every case.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.RegisterActivity;

import de.greenrobot.event.EventBus;

public class RegisterResponseCallBack extends NetCallBack {
    final RegisterActivity activity;
    final String phone;
    final String password;

    /**
     * The arguments come in the order phone then password, the reverse of the login callback.
     */
    public RegisterResponseCallBack(RegisterActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            JSONObject data = response.getJsonResult().getJSONObject("d");
            // A successful reply without "d" stores nothing and stays on this screen, but it still
            // shows the message.
            if (data != null) {
                String id = data.getString("id");
                String token = data.getString("token");
                UserEntity userEntity = UserConfig.getInstance().createNewUserEntity();
                userEntity.setUserPhone(phone);
                userEntity.setPassword(password);
                UserConfig.getInstance().putToken(token);
                UserConfig.getInstance().putUid(id);
                UserConfig.getInstance().setUserEntity(userEntity);
                EventBus.getDefault().post(new LoginEvent(1));

                Intent i1 = new Intent(RegisterActivity.getHostActivity(activity), MainActivity.class);
                activity.startActivity(i1);
                activity.finish();
            }
            // Outside the data check, so the toast also appears after finish().
            ToastUtils.showShort(RegisterActivity.getOwnerActivity(activity), response.getMessage());
        } else {
            ToastUtils.showShort(RegisterActivity.getParentActivity(activity), response.getMessage());
        }

    }
}
