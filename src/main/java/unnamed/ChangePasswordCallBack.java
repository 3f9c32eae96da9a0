/*
 * Completes a password change. On success it writes the new password into the UserEntity held by
 * UserConfig, finishes ChangePasswordActivity and toasts a text looked up from a string resource.
 * On failure it toasts the server message and leaves the activity open.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.ChangePasswordActivity;

public class ChangePasswordCallBack extends NetCallBack {
    final ChangePasswordActivity activity;
    final String password;

    public ChangePasswordCallBack(ChangePasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void callBack(Response result) {
        ChangePasswordActivity.hideLoadingDialog(activity);

        if (result.isSuccess()) {
            UserEntity userEntity = UserConfig.getInstance().getUserEntity();
            // The entity is read, changed and passed back to setUserEntity, so the change goes
            // through UserConfig whether or not getUserEntity hands out a shared instance.
            userEntity.setPassword(password);
            UserConfig.getInstance().setUserEntity(userEntity);
            activity.finish();
            ToastUtils.showShort(ChangePasswordActivity.getContext(activity), ChangePasswordActivity.getAppContext(activity).getString(2131165596));
        } else {
            ToastUtils.showShort(ChangePasswordActivity.getActivityContext(activity), result.getMessage());
        }
    }
}
