// Stand-in for Vitamio's MediaController: a frame over the video; a tap pauses or resumes the player and tells the OnPlayPauseListener.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Draws nothing, and a tap anywhere on it toggles playback, unlike Vitamio's controller, which
 * shows play and seek controls.
 */
public class MediaController extends FrameLayout implements View.OnClickListener {

    private VideoView player;
    private OnPlayPauseListener playPauseListener;

    public MediaController(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    void setPlayer(VideoView player) {
        this.player = player;
    }

    public void setOnPlayPauseListener(OnPlayPauseListener listener) {
        playPauseListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            if (playPauseListener != null) {
                playPauseListener.onPause();
            }
        } else {
            player.start();
            if (playPauseListener != null) {
                playPauseListener.onPlay();
            }
        }
    }

    public interface OnPlayPauseListener {
        void onPlay();

        void onPause();
    }
}
