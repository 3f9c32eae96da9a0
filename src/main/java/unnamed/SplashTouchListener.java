/*
 * Touch handler for the guide pages that acts only on page index 2. It records the X of each
 * press; once a move lands more than 50 pixels left of it, it opens MainActivity, clears
 * is_firstOpen so later launches skip the guide, and finishes. It returns false, so the pager
 * still receives the events and scrolls normally.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.common.view.activity.lanuch.SpalshActivity;

public class SplashTouchListener implements View.OnTouchListener {
    final SpalshActivity activity;

    public SplashTouchListener(SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // a leftward swipe on the last guide page opens the main screen
        if (SpalshActivity.getCurrentPage(activity) == 2) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                SpalshActivity.setLastTouchX(activity, event.getX());
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE
                    && (SpalshActivity.getLastTouchX(activity) - event.getX() > 50)) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                SharedPreferencesUtil.setBoolean("is_firstOpen", false);
                activity.finish();
            }
        }
        return false;
    }
}
