/*
 * Confirm button handler for the fragment's confirm dialog: it records the confirmation in the
 * shared player state, runs an optional follow-up action and then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;

public class ConfirmDialogClickListener implements View.OnClickListener {
    
    final ContinueCallback callback;
    final VideoViewFragment fragment;
    
    public ConfirmDialogClickListener(VideoViewFragment videoViewFragment, ContinueCallback continueCallback) {
        this.fragment = videoViewFragment;
        this.callback = continueCallback;
    }
    
    @Override
    public void onClick(View view) {
        VideoViewFragment videoViewFragment = this.fragment;
        // Set before the callback runs, so the action already sees the confirmed flag.
        VideoViewFragment.getPlayerState(videoViewFragment).confirmed = true;
        ContinueCallback continueCallback = this.callback;
        // A null callback is allowed; the dialog still closes.
        if (continueCallback != null) {
            continueCallback.execute();
        }
        VideoViewFragment.getConfirmDialog(videoViewFragment).dismiss();
    }
}
