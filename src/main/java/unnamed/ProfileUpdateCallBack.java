/*
 * Handles the reply to a profile update, and the loading indicator closes either way. On success
 * the edited avatar, sex and nickname are copied into the cached user and saved to user config. A
 * UserEvent(0) is then posted on the default EventBus and the screen closes. On failure the server
 * message is shown and the screen stays open.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.eventbus.UserEvent;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.MeActivity;

import de.greenrobot.event.EventBus;

public class ProfileUpdateCallBack extends NetCallBack {
    final MeActivity activity;

    public ProfileUpdateCallBack(final MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(final Response res) {
        MeActivity.dismissLoading(activity);
        if (res.isSuccess()) {
            ToastUtils.showShort(MeActivity.getOwnerActivity(activity), MeActivity.getAppContext(activity).getString(R.string.modfity_profile_success));
            // The cached user changes only after the server accepts, so a failed save leaves it as
            // it was.
            MeActivity.getUser(activity).setPic(MeActivity.getAvatarPath(activity));
            MeActivity.getUser(activity).setSex(MeActivity.getSex(activity));
            MeActivity.getUser(activity).setName(MeActivity.getNickName(activity));
            UserConfig.getInstance().setUserEntity(MeActivity.getUser(activity));
            EventBus.getDefault().post(new UserEvent(0));
            activity.finish();
        } else {
            ToastUtils.showShort(MeActivity.getRootActivity(activity), res.getMessage());
        }
    }
}
