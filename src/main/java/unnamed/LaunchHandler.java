/*
 * Handler for the launch screen that picks the next screen when any message arrives. It starts
 * MainActivity if is_firstOpen has been cleared, otherwise the SpalshActivity guide, and then
 * finishes the launch activity. Because the activity is held weakly, a message delivered after the
 * activity is gone does nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.common.view.activity.lanuch.LanuchActicity;
import com.garnonor.ecommerce.common.view.activity.lanuch.SpalshActivity;

import java.lang.ref.WeakReference;

public class LaunchHandler extends Handler {
    /**
     * Weak, so a pending message does not keep the activity alive.
     */
    WeakReference<LanuchActicity> activityRef;

    public LaunchHandler(LanuchActicity activity) {
        activityRef = new WeakReference<LanuchActicity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        LanuchActicity activity = activityRef.get();
        if (activity != null) {
            // The default of true sends a fresh install with no stored value to the guide;
            // SplashTouchListener clears the flag when the guide is left.
            if (!SharedPreferencesUtil.getBoolean("is_firstOpen", true)) {
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            } else {
                Intent intent = new Intent();
                intent.setClass(activity, SpalshActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
            activity.finish();
        }
    }
}
