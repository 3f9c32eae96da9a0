package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PostNewActivity;

/**
 * Cancel button of the post editor's exit dialog: closes the editor and the dialog.
 */
public class PostNewCancelClickListener implements View.OnClickListener {

    final PostNewActivity activity;

    public PostNewCancelClickListener(PostNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 is Activity.RESULT_CANCELED, so the caller sees the post as abandoned.
        activity.setResult(0);
        activity.finish();
        PostNewActivity.getExitDialog(activity).dismiss();
    }
}
