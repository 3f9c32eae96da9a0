/*
 * Holds the new-fans screen but overrides nothing, so messages sent to it are not handled here.
 */
package unnamed;

import android.os.Handler;

import com.garnonor.ecommerce.me.view.activity.NewFansActivity;

public class NewFansHandler extends Handler {
    final NewFansActivity activity;

    public NewFansHandler(final NewFansActivity activity) {
        this.activity = activity;
    }

}
