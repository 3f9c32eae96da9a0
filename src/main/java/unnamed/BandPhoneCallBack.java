/*
 * Handles the server reply after a phone number and code are submitted from BandPhoneActivity. On
 * success with a "d" object, an id of "0" opens SetPasswordActivity with the third-party details
 * plus phone and code. Any other id stores the token and uid in UserConfig and returns the phone
 * to the caller with RESULT_OK. A failed reply only shows its message.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.BandPhoneActivity;
import com.garnonor.ecommerce.me.view.activity.login.SetPasswordActivity;

public class BandPhoneCallBack extends NetCallBack {
    final BandPhoneActivity activity;
    /**
     * phone is forwarded in both success paths, while code goes only to SetPasswordActivity.
     */
    final String phone;
    final String code;

    public BandPhoneCallBack(BandPhoneActivity activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void callBack(Response result) {
        BandPhoneActivity.hideLoadingDialog(activity);

        if (result.isSuccess()) {
            JSONObject json = result.getJsonResult().getJSONObject("d");
            // A successful reply without a "d" object does nothing beyond the dialog call above.
            if (json != null) {
                String id = json.getString("id");
                String token = json.getString("token");
                if (id.equals("0")) {//表示此手机号没有注册过
                    Intent intent = new Intent(BandPhoneActivity.getBaseActivity(activity), SetPasswordActivity.class);
                    intent.putExtra("openid",BandPhoneActivity.getOpenId(activity));
                    intent.putExtra("type",BandPhoneActivity.getAuthType(activity));
                    intent.putExtra("pic",BandPhoneActivity.getPicUrl(activity));
                    intent.putExtra("name",BandPhoneActivity.getNickName(activity));
                    intent.putExtra("phone",phone);
                    intent.putExtra("code",code);
                    // The result of this launch comes back to this activity's onActivityResult
                    // under request code 10.
                    activity.startActivityForResult(intent,10);
                } else {
                    // Saved before finish so the session is already in UserConfig when the caller
                    // receives RESULT_OK.
                    UserConfig.getInstance().putToken(token);
                    UserConfig.getInstance().putUid(id);

                    Intent intent = new Intent();
                    intent.putExtra("phone",phone);
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                    ToastUtils.showToast(BandPhoneActivity.getContext(activity),result.getMessage());
                }
            }
        } else {
            ToastUtils.showToast(BandPhoneActivity.getAppContext(activity),result.getMessage());
        }


    }
}
