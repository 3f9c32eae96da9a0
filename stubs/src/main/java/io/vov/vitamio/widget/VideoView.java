// Stand-in for Vitamio's VideoView: a player without a decoder; it checks that the local file or URL can be read, then reports prepared and buffering, keeps position and playing state on a clock, and reports completion after a nominal length.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends SurfaceView implements SurfaceHolder.Callback {

    /** Length reported for every source: the stand-in cannot decode one to learn it. */
    public static final long NOMINAL_DURATION = 15000;

    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaPlayer mediaPlayer;
    private Uri uri;
    private int state = IDLE;
    private int generation;
    private boolean playing;
    private boolean startWhenPrepared;
    private boolean surfaceValid;
    private long position;
    private long startedAt;

    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnInfoListener onInfoListener;
    private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private OnSurfaceChangedListener onSurfaceChangedListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = NOMINAL_DURATION;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mediaPlayer);
            }
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mediaPlayer = new MediaPlayer(context);
        getHolder().addCallback(this);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        open();
    }

    private void open() {
        release();
        state = PREPARING;
        final int opened = generation;
        final Uri source = uri;
        new Thread() {
            @Override
            public void run() {
                final boolean readable = canRead(source);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (opened == generation) {
                            prepared(readable);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Readability stands in for Vitamio's native prepare: a file only has to pass canRead and a
     * URL only has to open, so a source that Vitamio could not decode still reports prepared here.
     */
    private static boolean canRead(Uri source) {
        String scheme = source.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new File(source.getPath()).canRead();
        }
        try {
            InputStream in = new URL(source.toString()).openStream();
            in.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void prepared(boolean readable) {
        if (!readable) {
            state = IDLE;
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, 1, 0);
            }
            return;
        }
        state = PREPARED;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(mediaPlayer);
        }
        // Buffering start, 100 percent and buffering end are reported all at once right after
        // prepare, where Vitamio reports them as data arrives.
        if (onInfoListener != null) {
            onInfoListener.onInfo(mediaPlayer, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        }
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(mediaPlayer, 100);
        }
        if (onInfoListener != null) {
            onInfoListener.onInfo(mediaPlayer, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        }
        if (startWhenPrepared) {
            start();
        }
    }

    private void release() {
        generation++;
        handler.removeCallbacks(completion);
        state = IDLE;
        playing = false;
        startWhenPrepared = false;
        position = 0;
    }

    public void start() {
        if (state != PREPARED) {
            startWhenPrepared = state == PREPARING;
            return;
        }
        if (!playing) {
            if (position >= NOMINAL_DURATION) {
                position = 0;
            }
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(completion, NOMINAL_DURATION - position);
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public void seekTo(long msec) {
        if (state != PREPARED) {
            return;
        }
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(msec, NOMINAL_DURATION));
        if (wasPlaying) {
            start();
        }
        if (onSeekCompleteListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSeekCompleteListener.onSeekComplete(mediaPlayer);
                }
            });
        }
    }

    public long getCurrentPosition() {
        if (state != PREPARED) {
            return 0;
        }
        // The position comes from the uptime clock since start, capped at NOMINAL_DURATION, not
        // from a decoder's timestamp as in Vitamio.
        return playing ? Math.min(NOMINAL_DURATION, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** True while the view's surface exists. */
    public boolean isValid() {
        return surfaceValid;
    }

    /** No picture is drawn, so a layout mode only asks for a new layout. */
    public void setVideoLayout(int layout, float aspectRatio) {
        requestLayout();
    }

    /** No frame is decoded, so the video is as high as the view. */
    public int getVideoHeight() {
        return getHeight();
    }

    public void stopPlayback() {
        release();
    }

    public void setMediaController(MediaController controller) {
        controller.setPlayer(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setmOnSurfaceChangedListener(OnSurfaceChangedListener listener) {
        onSurfaceChangedListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceValid = true;
        // A stopped player opens its source again once it has a surface.
        if (uri != null && state == IDLE) {
            open();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (onSurfaceChangedListener != null) {
            onSurfaceChangedListener.onSurfaceChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only marks the surface as gone: Vitamio's view releases its player here, while this one
        // keeps its playing state and its completion timer.
        surfaceValid = false;
    }

    public interface OnSurfaceChangedListener {
        void onSurfaceChanged();
    }
}
