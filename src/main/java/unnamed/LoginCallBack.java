/*
 * Handles the third-party login reply for LoginActivity. An empty d object sends the user to
 * BandPhoneActivity with the third-party details. Otherwise the returned id and token become the
 * current session and the activity continues with invokeBindThirdAccount. A failed reply is
 * ignored without a message.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.BandPhoneActivity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

public class LoginCallBack extends NetCallBack {
    final LoginActivity activity;
    /**
     * Third-party identity captured when the request was made, forwarded to BandPhoneActivity only
     * when d comes back empty.
     */
    final String openid;
    final String type;
    final String pic;
    final String name;

    public LoginCallBack(LoginActivity activity, String openid, String type, String pic, String name) {
        this.activity = activity;
        this.openid = openid;
        this.type = type;
        this.pic = pic;
        this.name = name;
    }

    @Override
    public void callBack(Response result) {
        if (result.isSuccess()) {
            JSONObject json = result.getJsonObjectD();
            if (json.isEmpty()) {
                Intent intent = new Intent(LoginActivity.getHostActivity(activity), BandPhoneActivity.class);
                intent.putExtra("openid",openid);
                intent.putExtra("type",type);
                intent.putExtra("pic",pic);
                intent.putExtra("name",name);
                activity.startActivityForResult(intent,10);
            } else {
                String id = json.getString("id");
                String token = json.getString("token");
                // The id goes onto the activity's login entity as well as into UserConfig before
                // invokeBindThirdAccount runs.
                LoginActivity.getLoginUserEntity(activity).setId(id);
                UserConfig.getInstance().putUid(id);
                UserConfig.getInstance().putToken(token);
                ToastUtils.showToast(LoginActivity.getOwnerActivity(activity), "登录成功");
                LoginActivity.invokeBindThirdAccount(activity);
            }
        }
    }

}
