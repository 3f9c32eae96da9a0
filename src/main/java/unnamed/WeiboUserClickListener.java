/*
 * Click handler that asks the activity to bind its stored Weibo user again, reusing the saved
 * openid and type but passing empty strings for avatar and name.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;

public class WeiboUserClickListener implements View.OnClickListener {
    final AccountManagerActicity activity;

    public WeiboUserClickListener(AccountManagerActicity acticity) {
        this.activity = acticity;
    }

    @Override
    public void onClick(View view) {
        //点击绑定微博
        AccountManagerActicity.bindThirdAccountFor(activity,AccountManagerActicity.getWeiboUser(activity),AccountManagerActicity.getWeiboUser(activity).getOpenid(),AccountManagerActicity.getWeiboUser(activity).getType(),"","");
    }
}
