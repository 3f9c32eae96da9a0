/*
 * Completes a set-password request. On success it saves the returned token and id, hands the new
 * password back to the caller under the "password" extra with an OK result, and closes the screen.
 * The server message is shown whether or not the request succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.SetPasswordActivity;

public class SetPasswordResponseCallBack extends NetCallBack {

    final SetPasswordActivity  activity;
    final String              password;

    public SetPasswordResponseCallBack(SetPasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void callBack(Response response) {
        // Dismissed first so loading ends on both outcomes.
        SetPasswordActivity.dismissLoading(activity);

        if (response.isSuccess()) {
            // A successful reply is expected to carry this object, and its id and token are read
            // from it without a null check.
            final JSONObject jsonObject = response.getJsonObjectD();
            final String id = jsonObject.getString("id");
            final String token = jsonObject.getString("token");
            UserConfig.getInstance().putToken(token);
            UserConfig.getInstance().putUid(id);

            Intent i2 = new Intent();
            i2.putExtra("password", password);
            activity.setResult(Activity.RESULT_OK, i2);

            activity.finish();
        }

        ToastUtils.showToast(SetPasswordActivity.getContext(activity), response.getMessage());
    }

}
