/*
 * Cancel button handler for the fragment's confirm dialog: it withdraws the confirmation, drops
 * the saved resume position and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;

public class CancelDialogClickListener implements View.OnClickListener {
    
    final VideoViewFragment fragment;
    
    public CancelDialogClickListener(VideoViewFragment videoViewFragment) {
        this.fragment = videoViewFragment;
    }
    
    @Override
    public void onClick(View view) {
        VideoViewFragment videoViewFragment = this.fragment;
        // Both resets go into the shared player state before the dismiss, so later readers never
        // see the old values.
        VideoViewFragment.getPlayerState(videoViewFragment).confirmed = false;
        VideoViewFragment.getPlayerState(videoViewFragment).resumePosition = 0L;
        VideoViewFragment.getConfirmDialog(videoViewFragment).dismiss();
    }
}
