/*
 * Receives third-party authorization results for LoginActivity and turns each of the three
 * outcomes into its own Runnable: LoginThirdCompleteRunnable, LoginThirdErrorRunnable or
 * LoginThirdCancelRunnable. Each runnable keeps this object as owner and reaches the activity
 * through its activity field.
 */
package unnamed;

import com.garbera.thirdLoginShareLibrary.ThirdAuthCallBack;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

import java.util.HashMap;

public class LoginThirdAuthCallBack implements ThirdAuthCallBack {
    final LoginActivity activity;
    public LoginThirdAuthCallBack(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onComplete(String type,String message, HashMap<String, Object> result) {
        // Each result is posted through the handler from getMainHandler, so its handler runs on
        // the UI thread.
        LoginActivity.getMainHandler().post(new LoginThirdCompleteRunnable(this,type,result));
    }

    @Override
    public void onError(String type,String message) {
        // Only the message is kept, and the type is dropped for errors and cancellations.
        LoginActivity.getMainHandler().post(new LoginThirdErrorRunnable(this,message));
    }

    @Override
    public void onCancel(String type,String message) {
        LoginActivity.getMainHandler().post(new LoginThirdCancelRunnable(this,message));
    }

}
