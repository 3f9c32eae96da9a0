/*
 * Click handler that asks the activity to bind its stored weixin user again, reusing the saved
 * openid and type but passing empty strings for avatar and name.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;

public class ThirdUserClickListener implements View.OnClickListener {
    final AccountManagerActicity activity;

    public ThirdUserClickListener(AccountManagerActicity acticity) {
        this.activity = acticity;
    }

    @Override
    public void onClick(View view) {
        //点击绑定微信
        AccountManagerActicity.bindThirdAccountFor(activity,AccountManagerActicity.getWeixinUser(activity),AccountManagerActicity.getWeixinUser(activity).getOpenid(),AccountManagerActicity.getWeixinUser(activity).getType(),"","");
    }
}
