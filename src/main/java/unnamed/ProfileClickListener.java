/*
 * Click handler on the profile screen whose only step is MeActivity.checkAndSave, where all
 * further logic lives.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.MeActivity;

public class ProfileClickListener implements View.OnClickListener {
    final MeActivity activity;

    public ProfileClickListener(final MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        MeActivity.checkAndSave(activity);
    }
}
