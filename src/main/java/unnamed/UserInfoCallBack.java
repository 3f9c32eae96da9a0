/*
 * Handles the reply to a user-info request on the profile screen, and the loading indicator closes
 * either way. On success the parsed user's name, sex and picture are copied into the cached user,
 * and the parsed user is passed to bindUser. A failed reply does nothing further.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.MeActivity;

public class UserInfoCallBack extends NetCallBack {
    final MeActivity activity;

    public UserInfoCallBack(final MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(final Response res) {
        MeActivity.dismissLoadingIndicator(activity);
        if (res.isSuccess()) {
            final UserEntity user = JSON.parseObject(res.getDatas(), UserEntity.class);
            MeActivity.getUser(activity).setName(user.getName());
            MeActivity.getUser(activity).setSex(user.getSex());
            MeActivity.getUser(activity).setPic(user.getPic());
            MeActivity.bindUser(activity, user);
        }
    }
}
