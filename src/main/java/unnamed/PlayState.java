/*
 * Play or pause state kept in VideoPlayerState.state; PLAY by default.
 */
package unnamed;

public enum PlayState {
    PLAY,
    PAUSE
}
