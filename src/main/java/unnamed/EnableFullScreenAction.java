/*
 * A ContinueCallback, of the kind a ConfirmDialogClickListener runs, that switches the fragment
 * into full-screen mode.
 */
package unnamed;

import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;

public class EnableFullScreenAction implements ContinueCallback {
    
    final VideoViewFragment fragment;
    
    public EnableFullScreenAction(VideoViewFragment videoViewFragment) {
        this.fragment = videoViewFragment;
    }
    
    @Override
    public void execute() {
        VideoViewFragment.setFullScreen(this.fragment, true);
    }
}
