/*
 * Copies the profile from a completed third-party authorization into one of the activity's three
 * third-party user objects, then asks the activity to bind that account. The type string chooses
 * the target: "qq" and "weixin" are matched ignoring case, and any other value falls through to
 * the Weibo user. Each branch sets type, name, avatar and openid in that order before calling
 * bindThirdAccountFor. That call then reads the avatar and name back from the same object.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;

import java.util.HashMap;

class AccountThirdLoginRunnable implements Runnable {
    final AccountThirdAuthCallBack owner;
    final String type;
    /**
     * Raw map from the authorization library, read by the keys nickName, userIcon and uid, with
     * each value converted through toString.
     */
    final HashMap userInfo;

    AccountThirdLoginRunnable(AccountThirdAuthCallBack accountThirdAuthCallBack, String type, HashMap hashMap) {
        this.owner = accountThirdAuthCallBack;
        this.type = type;
        this.userInfo = hashMap;
    }

    public void run() {
        AccountManagerActicity.dismissLoading(owner.activity);
        // Case-insensitive, so "QQ" and "qq" both select this branch, while the type is still
        // stored exactly as received.
        if (type.equalsIgnoreCase("qq")) {
            AccountManagerActicity.getQqUser(owner.activity).setType(type);
            // A missing nickName or userIcon becomes an empty string, so these two setters never
            // receive null.
            AccountManagerActicity.getQqUser(owner.activity).setName(userInfo.get("nickName") != null ? userInfo.get("nickName").toString() : "");
            AccountManagerActicity.getQqUser(owner.activity).setUserheader(userInfo.get("userIcon") != null ? userInfo.get("userIcon").toString() : "");
            AccountManagerActicity.getQqUser(owner.activity).setOpenid(userInfo.get("uid").toString());
            AccountManagerActicity.bindThirdAccountFor(owner.activity,AccountManagerActicity.getQqUser(owner.activity),userInfo.get("uid").toString(),type,AccountManagerActicity.getQqUser(owner.activity).getUserheader(),AccountManagerActicity.getQqUser(owner.activity).getName());
        } else if (type.equalsIgnoreCase("weixin")) {
            AccountManagerActicity.getWeixinUser(owner.activity).setType(type);
            AccountManagerActicity.getWeixinUser(owner.activity).setName(userInfo.get("nickName") != null ? userInfo.get("nickName").toString() : "");
            AccountManagerActicity.getWeixinUser(owner.activity).setUserheader(userInfo.get("userIcon") != null ? userInfo.get("userIcon").toString() : "");
            AccountManagerActicity.getWeixinUser(owner.activity).setOpenid(userInfo.get("uid").toString());
            AccountManagerActicity.bindThirdAccountFor(owner.activity,AccountManagerActicity.getWeixinUser(owner.activity),userInfo.get("uid").toString(),type,AccountManagerActicity.getWeixinUser(owner.activity).getUserheader(),AccountManagerActicity.getWeixinUser(owner.activity).getName());
        } else {
            AccountManagerActicity.getWeiboUser(owner.activity).setType(type);
            AccountManagerActicity.getWeiboUser(owner.activity).setName(userInfo.get("nickName") != null ? userInfo.get("nickName").toString() : "");
            AccountManagerActicity.getWeiboUser(owner.activity).setUserheader(userInfo.get("userIcon") != null ? userInfo.get("userIcon").toString() : "");
            AccountManagerActicity.getWeiboUser(owner.activity).setOpenid(userInfo.get("uid").toString());
            AccountManagerActicity.bindThirdAccountFor(owner.activity,AccountManagerActicity.getWeiboUser(owner.activity),userInfo.get("uid").toString(),type,AccountManagerActicity.getWeiboUser(owner.activity).getUserheader(),AccountManagerActicity.getWeiboUser(owner.activity).getName());
        }

    }
}
