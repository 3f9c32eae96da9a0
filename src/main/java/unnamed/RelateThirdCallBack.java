/*
 * Handles the reply to a bind or unbind request for one third-party account. It first closes a
 * visible bottom dialog and the loading dialog. A successful reply then flips the entity's
 * isrelate flag and adds or removes it in the user's thirds map, keyed by name. The user is saved
 * through UserConfig and the activity's display is refreshed. The server message is toasted in
 * both outcomes.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.ThirdUserEntity;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;

import java.util.HashMap;

public class RelateThirdCallBack extends NetCallBack {
    final AccountManagerActicity activity;
    final ThirdUserEntity thirdUser;

    public RelateThirdCallBack(AccountManagerActicity acticity, ThirdUserEntity thirdUser) {
        this.activity = acticity;
        this.thirdUser = thirdUser;
    }

    @Override
    public void callBack(Response res) {
        if (AccountManagerActicity.getBottomDialog(activity) != null
                && AccountManagerActicity.getBottomDialog(activity).isShowing()) {
            AccountManagerActicity.getBottomDialog(activity).dismiss();
        }
        AccountManagerActicity.hideLoadingDialog(activity);
        if (res.isSuccess()) {
            //如果绑定成功,修改用户
            UserEntity userEntity = UserConfig.getInstance().getUserEntity();
            HashMap<String,ThirdUserEntity> thirdUserEntityHashMap = userEntity.getThirds();
            // A user with no thirds map yet gets a new one, which is stored by setThirds below.
            if (thirdUserEntityHashMap == null) {
                thirdUserEntityHashMap = new HashMap<String,ThirdUserEntity>();
            }
            // The current flag decides the direction: a related entity is removed and marked
            // unrelated. Otherwise it is marked related and put under its name, replacing any
            // entry with the same name.
            if (thirdUser.isrelate()) {
                thirdUserEntityHashMap.remove(thirdUser.getName());
                thirdUser.setIsrelate(false);
            } else {
                thirdUser.setIsrelate(true);
                thirdUserEntityHashMap.put(thirdUser.getName(),thirdUser);
            }
            userEntity.setThirds(thirdUserEntityHashMap);
            UserConfig.getInstance().setUserEntity(userEntity);
            AccountManagerActicity.applyBindStatusFor(activity,thirdUser);
        }
        ToastUtils.showShort(AccountManagerActicity.getActivityForLogout(activity),res.getMessage());
    }
}
