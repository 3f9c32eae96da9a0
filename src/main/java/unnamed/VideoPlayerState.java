/*
 * Mutable playback state shared between VideoViewFragment and its listeners: the dialog listeners
 * set confirmed and resumePosition, and the pause listener sets state and pausedByUser.
 */
package unnamed;

import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;

public class VideoPlayerState {
    public boolean completed;
    public boolean confirmed;
    public long currentPosition;
    public long duration;
    final VideoViewFragment fragment;
    public boolean fullScreen;
    public boolean pausedByUser;
    public boolean prepared;
    public long resumePosition;
    public boolean seeking;
    public PlayState state;
    
    /**
     * Every flag starts false, every position and duration at 0, and the state at PLAY.
     */
    public VideoPlayerState(VideoViewFragment videoViewFragment) {
        this.fragment = videoViewFragment;
        this.prepared = false;
        this.fullScreen = false;
        this.seeking = false;
        this.confirmed = false;
        this.pausedByUser = false;
        this.completed = false;
        this.resumePosition = 0L;
        this.duration = 0L;
        this.currentPosition = 0L;
        this.state = PlayState.PLAY;
    }
}
