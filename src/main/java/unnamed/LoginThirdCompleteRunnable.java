/*
 * Builds a fresh ThirdUserEntity from the authorization map, stores it on the LoginActivity and
 * starts the server login with runThirdPartyLogin. Because the entity is replaced on each run,
 * values from an earlier attempt are not carried into this one.
 */
package unnamed;

import com.garnonor.ecommerce.common.model.ThirdUserEntity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

import java.util.HashMap;

class LoginThirdCompleteRunnable implements Runnable {
    final LoginThirdAuthCallBack owner;
    final String type;
    final HashMap userInfo;

    LoginThirdCompleteRunnable(LoginThirdAuthCallBack loginThirdAuthCallBack, String type, HashMap result) {
        this.owner = loginThirdAuthCallBack;
        this.type = type;
        this.userInfo = result;
    }

    public void run() {
        LoginActivity.dismissLoading(owner.activity);

        LoginActivity.setThirdUserEntity(owner.activity, new ThirdUserEntity());
        LoginActivity.getThirdUserEntity(owner.activity).setType(type);
        LoginActivity.getThirdUserEntity(owner.activity).setName(userInfo.get("nickName") == null ? "" : userInfo.get("nickName").toString());
        // Unlike the name, a missing userIcon is not replaced by an empty string, so the avatar
        // keeps the new entity's default and that value is what runThirdPartyLogin receives.
        if (userInfo.get("userIcon") != null) {
            LoginActivity.getThirdUserEntity(owner.activity).setUserheader(userInfo.get("userIcon").toString());
        }
        LoginActivity.getThirdUserEntity(owner.activity).setOpenid(userInfo.get("uid").toString());
        LoginActivity.runThirdPartyLogin(owner.activity, userInfo.get("uid").toString(), type, LoginActivity.getThirdUserEntity(owner.activity).getUserheader(), LoginActivity.getThirdUserEntity(owner.activity).getName());
    }
}
