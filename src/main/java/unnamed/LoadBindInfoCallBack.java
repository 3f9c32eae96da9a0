/*
 * Loads the account's binding information into AccountManagerActicity. From the reply's d object
 * it turns each entry of the "open" array into a ThirdUserEntity and applies it to the activity.
 * It then takes user.tel, saves it as the phone in UserConfig and shows it in the phone text view.
 * A failed reply only runs the loading helper.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.ThirdUserEntity;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;

public class LoadBindInfoCallBack extends NetCallBack {
    final AccountManagerActicity activity;

    public LoadBindInfoCallBack(AccountManagerActicity acticity) {
        this.activity = acticity;
    }

    @Override
    public void callBack(Response res) {
        AccountManagerActicity.finishLoading(activity);
        if (res.isSuccess()) {
            JSONObject del = res.getJsonObjectD();
            JSONArray thirdUser = del.getJSONArray("open");
            // A missing or empty open array skips the loop, so the activity keeps the binding
            // state it already shows, but the phone update below still runs.
            if (thirdUser != null && thirdUser.size()>0) {
                int thirdCount = thirdUser.size();
                for (int index=0;index < thirdCount; index++) {
                    ThirdUserEntity thirdUserEntity = JSON.toJavaObject(thirdUser.getJSONObject(index), ThirdUserEntity.class);
                    AccountManagerActicity.applyBindStatusFor(activity,thirdUserEntity);
                }
            }

            String userPhone = del.getJSONObject("user").getString("tel");
            UserEntity userEntity = UserConfig.getInstance().getUserEntity();
            userEntity.setUserPhone(userPhone);
            UserConfig.getInstance().setUserEntity(userEntity);
            AccountManagerActicity.getPhoneText(activity).setText(userPhone);
        }
    }
}
