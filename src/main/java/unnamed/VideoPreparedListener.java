/*
 * Prepared listener that, each time the player is prepared, installs a new
 * VideoSeekCompleteListener on the fragment's video view in place of any earlier one.
 */
package unnamed;

import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;

import io.vov.vitamio.MediaPlayer;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    
    final VideoViewFragment fragment;
    
    public VideoPreparedListener(VideoViewFragment videoViewFragment) {
        this.fragment = videoViewFragment;
    }
    
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        VideoViewFragment.getVideoView(this.fragment).setOnSeekCompleteListener(new VideoSeekCompleteListener(this));
    }
}
