/*
 * Bridges the media controller's play and pause buttons to VideoViewFragment.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;

import io.vov.vitamio.widget.MediaController;

public class VideoPlayPauseListener implements MediaController.OnPlayPauseListener {
    
    final VideoViewFragment fragment;
    
    public VideoPlayPauseListener(VideoViewFragment videoViewFragment) {
        this.fragment = videoViewFragment;
    }
    
    @Override
    public void onPlay() {
        VideoViewFragment.onVideoPlay(this.fragment);
    }
    
    @Override
    public void onPause() {
        VideoViewFragment videoViewFragment = this.fragment;
        // Nothing changes when the fragment has no player state; otherwise the play button
        // reappears and the shared state records PAUSE and that the user paused.
        if (VideoViewFragment.getPlayerState(videoViewFragment) != null) {
            VideoViewFragment.getPlayButton(videoViewFragment).setVisibility(View.VISIBLE);
            VideoViewFragment.getPlayerState(videoViewFragment).state = PlayState.PAUSE;
            VideoViewFragment.getPlayerState(videoViewFragment).pausedByUser = true;
        }
    }
}
