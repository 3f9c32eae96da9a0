/*
 * Seek-complete listener created by VideoPreparedListener on each prepare; it holds that listener
 * and takes no action when a seek finishes.
 */
package unnamed;

import io.vov.vitamio.MediaPlayer;

class VideoSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    
    final VideoPreparedListener preparedListener;
    
    VideoSeekCompleteListener(VideoPreparedListener videoPreparedListener) {
        this.preparedListener = videoPreparedListener;
    }
    
    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
    }
}
