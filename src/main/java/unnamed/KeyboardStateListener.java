/*
 * Reacts to keyboard state changes on the post-detail page by closing the reply dialog.
 */
package unnamed;

import com.garnonor.ecommerce.common.view.widget.KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

public class KeyboardStateListener implements IOnKeyboardStateChangedListener {

    final PostDetailActivity activity;

    public KeyboardStateListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        switch (state) {
            // Only state -2 acts, and every other state is ignored. The dialog is checked for null
            // and for being shown, so a missing or hidden dialog is left alone.
            case -2:
                if (PostDetailActivity.getReplyDialog(activity) != null
                        && PostDetailActivity.getReplyDialog(activity).isShowing()) {
                    PostDetailActivity.getReplyDialog(activity).dismiss();
                }
                break;
            default:
                break;

        }


    }
}
