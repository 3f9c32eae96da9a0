/*
 * Abandons the new-post screen when clicked: sets a cancelled result, finishes the activity and
 * dismisses its exit dialog.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PostNewActivity;

public class PostNewCancelClickListener implements View.OnClickListener {

    final PostNewActivity activity;

    public PostNewCancelClickListener(PostNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The caller sees the post as abandoned.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        // The dialog is looked up through the activity's static accessor and dismissed after
        // finish.
        PostNewActivity.getExitDialog(activity).dismiss();
    }
}
