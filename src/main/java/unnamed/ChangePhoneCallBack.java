/*
 * Completes a phone-number change. On success it stores the new phone in the UserConfig user
 * entity, returns it as the "phone" extra with RESULT_OK, finishes the activity and shows a fixed
 * success toast. On failure it shows the server message and the activity stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.ChangePhoneActivity;

public class ChangePhoneCallBack extends NetCallBack {
    final ChangePhoneActivity activity;
    final String phone;

    public ChangePhoneCallBack(ChangePhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void callBack(Response result) {
        ChangePhoneActivity.dismissLoading(activity);
        if (result.isSuccess()) {
            UserEntity userEntity = UserConfig.getInstance().getUserEntity();
            userEntity.setUserPhone(phone);
            UserConfig.getInstance().setUserEntity(userEntity);
            Intent intent = new Intent();
            // Lets the launching activity read the new number in onActivityResult without going
            // back to UserConfig.
            intent.putExtra("phone", phone);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            ToastUtils.showShort(ChangePhoneActivity.getHostActivity(activity), "更换成功\\(≧▽≦)/");
        } else {
            ToastUtils.showShort(ChangePhoneActivity.getOwnerActivity(activity), result.getMessage());
        }
    }
}
