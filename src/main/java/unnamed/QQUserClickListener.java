/*
 * Click handler that asks the activity to bind its stored QQ user again, reusing the saved openid
 * and type but passing empty strings for avatar and name.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;

public class QQUserClickListener implements View.OnClickListener {
    final AccountManagerActicity activity;

    public QQUserClickListener(AccountManagerActicity acticity) {
        this.activity = acticity;
    }

    @Override
    public void onClick(View view) {
        //点击绑定QQ
        AccountManagerActicity.bindThirdAccountFor(activity,AccountManagerActicity.getQqUser(activity),AccountManagerActicity.getQqUser(activity).getOpenid(),AccountManagerActicity.getQqUser(activity).getType(),"","");
    }
}
