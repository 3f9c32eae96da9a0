/*
 * Click handler that closes the exit dialog of PostNewActivity; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PostNewActivity;

public class DismissClickListener implements View.OnClickListener {

    final PostNewActivity activity;

    public DismissClickListener(PostNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostNewActivity.getExitDialog(activity).dismiss();
    }
}
