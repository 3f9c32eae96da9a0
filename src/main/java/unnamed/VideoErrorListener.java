/*
 * Player error listener for VideoViewFragment: it shows a short error toast and runs the
 * fragment's completion handling.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;

import io.vov.vitamio.MediaPlayer;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    
    final VideoViewFragment fragment;
    
    public VideoErrorListener(VideoViewFragment videoViewFragment) {
        this.fragment = videoViewFragment;
    }
    
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        VideoViewFragment videoViewFragment = this.fragment;
        ToastUtils.showShort(VideoViewFragment.getToastContext(videoViewFragment), "视频播放错误!");
        videoViewFragment.onCompletion(mediaPlayer);
        // Returning true marks the error as handled, so the player does not call its own
        // completion listener; onCompletion is invoked directly instead.
        return true;
    }
}
