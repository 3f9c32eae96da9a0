/*
 * ContinueCallback that starts playback in the fragment's video view and hides the overlay play
 * button, so the button does not cover a playing video.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;

public class StartPlaybackAction implements ContinueCallback {
    
    final VideoViewFragment fragment;
    
    public StartPlaybackAction(VideoViewFragment videoViewFragment) {
        this.fragment = videoViewFragment;
    }
    
    @Override
    public void execute() {
        VideoViewFragment videoViewFragment = this.fragment;
        VideoViewFragment.getVideoView(videoViewFragment).start();
        VideoViewFragment.getPlayButton(videoViewFragment).setVisibility(View.GONE);
    }
}
