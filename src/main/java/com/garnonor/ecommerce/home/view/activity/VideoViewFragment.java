/*
 * Plays one post's video with Vitamio inside a fragment, showing a cover image and a play button
 * until playback begins. The host supplies the post through setVideoEntity. Playback can start
 * from that call when conditions allow, from the play button, or from the confirm action of a
 * mobile-data warning dialog. A VideoPlayerState, created lazily by onPause or
 * refreshNetworkState, carries network status, the user's confirmation, the pause state and the
 * saved position between these paths. onInfo checks that state on every player event and can hold
 * the player paused, while onPause saves the position and stops playback, and onSurfaceChanged
 * seeks back to it.
 */
package com.garnonor.ecommerce.home.view.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.BaseFragment;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.basecode.watcher.NetBroadcastReceiver;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.widget.dialog.TwoBtnDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.common.view.widget.MyMediaController;
import com.garnonor.ecommerce.community.model.PostEntity;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnBufferingUpdateListener;
import io.vov.vitamio.MediaPlayer.OnCompletionListener;
import io.vov.vitamio.MediaPlayer.OnInfoListener;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.VideoView;
import io.vov.vitamio.widget.VideoView.OnSurfaceChangedListener;

import unnamed.VideoScreenChangeListener;
import unnamed.VideoPlayPauseListener;
import unnamed.VideoPreparedListener;
import unnamed.VideoErrorListener;
import unnamed.StartPlaybackAction;
import unnamed.EnableFullScreenAction;
import unnamed.CancelDialogClickListener;
import unnamed.ConfirmDialogClickListener;
import unnamed.VideoViewHandler;
import unnamed.ContinueCallback;
import unnamed.VideoPlayerState;
import unnamed.PlayState;

/**
 * 视频播放fragment
 */
public class VideoViewFragment extends BaseFragment implements View.OnClickListener, OnBufferingUpdateListener,
        OnCompletionListener, OnInfoListener, OnSurfaceChangedListener {

    private VideoView videoView;
    private String videoUrl = "";
    private MyMediaController mediaController;
    private ProgressBar loadingBar;
    private TextView speedText, bufferText;
    private SimpleDraweeView coverImage;
    private ImageView playButton;
    /**
     * prepareVideo sets prepared once it hands a URI to the player and clears it again if that
     * throws; resumePlayback uses it to choose between preparing and just starting. surfaceValid
     * caches the last isValid result seen in onSurfaceChanged.
     */
    private boolean prepared = false, surfaceValid = false;
    private Uri videoUri;
    private TwoBtnDialog dialog;

    private PostEntity videoEntity;
    /**
     * Position confirmed by resumeFromSavedPosition. onPause falls back to it when the player
     * reports 0, and onCompletion resets it to 0.
     */
    private long lastPosition = 0l;
    /**
     * setVideoEntity and onCompletion use this directly, so onPause or refreshNetworkState must
     * have created it before they run.
     */
    private VideoPlayerState playState;

    /**
     * Receives message 0, which resumeFromSavedPosition posts with a 500 ms delay; onDestroy
     * removes any pending one.
     */
    public VideoViewHandler myHandler = new VideoViewHandler(this);

    /**
     * Static accessors expose private fields and methods to code outside this class; several pairs
     * return the same field. onVideoPlay passes false to resumePlayback, and setFullScreen passes
     * its flag through.
     */
    public static Activity getHostActivity(VideoViewFragment f) { return f.mActivity; }
    public static Activity getAttachedActivity(VideoViewFragment f) { return f.mActivity; }
    public static Context getHostContext(VideoViewFragment f) { return f.mContext; }
    public static Context getScreenContext(VideoViewFragment f) { return f.mContext; }
    public static Context getViewContext(VideoViewFragment f) { return f.mContext; }
    public static Context getToastContext(VideoViewFragment f) { return f.mContext; }
    public static VideoView getVideoView(VideoViewFragment f) { return f.videoView; }
    public static ImageView getPlayButton(VideoViewFragment f) { return f.playButton; }
    public static VideoPlayerState getPlayerState(VideoViewFragment f) { return f.playState; }
    public static TwoBtnDialog getConfirmDialog(VideoViewFragment f) { return f.dialog; }
    public static void onHandlerMessage(VideoViewFragment f) { f.resumeFromSavedPosition(); }
    public static void onVideoPlay(VideoViewFragment f) { f.resumePlayback(false); }
    public static void setFullScreen(VideoViewFragment f, boolean enableFullScreen) { f.resumePlayback(enableFullScreen); }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_view;
    }

    @Override
    public void initComponents(View view) {
        /**
         * 必要的前置代码，需最先初始化,初始化支持so库
         **/
        Vitamio.isInitialized(mContext);
        // 自定义的VideoView
        videoView = (VideoView) view.findViewById(R.id.video_view);

        // The spinner stays hidden until onInfo reports that buffering has started.
        loadingBar = (ProgressBar) view.findViewById(R.id.loadingbar_video);
        loadingBar.setVisibility(View.GONE);
        speedText = (TextView) view.findViewById(R.id.speed_text);
        bufferText = (TextView) view.findViewById(R.id.buffer_text);

        coverImage = (SimpleDraweeView) findView(R.id.video_post_image);
        playButton = (ImageView) findView(R.id.play_btn);
        mediaController = (MyMediaController) findView(R.id.media_controller);
        mediaController.setScreenChangeListener(new VideoScreenChangeListener(this));
        mediaController.setOnPlayPauseListener(new VideoPlayPauseListener(this));
        playButton.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Registers for network changes, which arrive in onNetChange; onDestroy removes the
        // registration.
        NetBroadcastReceiver.mListeners.add(this);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        // 播放事件的监听回调
        videoView.setOnInfoListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setmOnSurfaceChangedListener(this);
        videoView.setOnBufferingUpdateListener(this);
        // 准备播放
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        // 弹出出错回调励
        videoView.setOnErrorListener(new VideoErrorListener(this));
    }

    /**
     * On API 23 (Android 6.0) and later, only a toast is shown and prepared stays false, so every
     * later tap comes back here. Otherwise prepared is set before the URI is handed over, and an
     * exception from setVideoURI rolls it back and restores the cover and the play button.
     */
    private void prepareVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ToastUtils.showToast(mContext, "当前系统暂不支持视频播放");
        } else {
            prepared = true;
            if (!StringUtils.isEmpty(videoUrl)) {
                videoUri = Uri.parse(videoUrl);
                try {
                    videoView.setVideoURI(videoUri);
                    coverImage.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "当前系统暂不支持视频播放");
                    prepared = false;
                    coverImage.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The branches are checked in priority order, and only the last one looks at the event type. A
     * pause or a pending saved position comes first, then an unconfirmed mobile-data connection,
     * then a user pause. Returning true marks every info event as handled.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        // currentPosition stays above 0 until resumeFromSavedPosition confirms the seek, so the
        // player is held paused behind the cover until then.
        if (playState != null && (playState.state == PlayState.PAUSE || playState.currentPosition > 0)) {
            // 处于暂停状态
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            coverImage.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
        } else if (playState != null && playState.prepared && !playState.fullScreen && !playState.confirmed) {
            // 播放暂停，提个框提示流量使用
            videoView.pause();
            playButton.setVisibility(View.VISIBLE);
            // resumePosition holds the time the dialog was last shown, so while it is non-zero,
            // repeated info events during one warning do not open the dialog again.
            if (playState.resumePosition == 0) {
                showContinueDialog(new StartPlaybackAction(this));
            }

        } else if (playState != null && playState.pausedByUser) {
            // 暂停状态
            videoView.pause();
            playButton.setVisibility(View.VISIBLE);
        } else {
            // 正常状态
            switch (what) {

                // Pauses only if the player is actually playing, so a buffering start during a
                // deliberate pause changes nothing. The texts are cleared so that the old speed
                // and percentage are not shown.
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    if (videoView.isPlaying()) {

                        videoView.pause();
                        playButton.setVisibility(View.VISIBLE);
                        // 开始缓冲时需要重现隐藏的缓冲提示UI
                        loadingBar.setVisibility(View.VISIBLE);
                        speedText.setText("");
                        bufferText.setText("");
                        speedText.setVisibility(View.VISIBLE);
                        bufferText.setVisibility(View.VISIBLE);

                    }
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    // Starting without a further check is acceptable because the paused cases were
                    // already handled by the earlier branches.
                    videoView.start();
                    // 缓冲UI应该隐藏起来.
                    loadingBar.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                    coverImage.setVisibility(View.GONE);
                    speedText.setVisibility(View.GONE);
                    bufferText.setVisibility(View.GONE);
                    break;
                case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
                    // 下载速度
                    speedText.setText(extra + "kb/s" + "  ");
                    break;
            }
        }

        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Fills the percentage shown next to the spinner while buffering.
        bufferText.setText(percent + "%");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_btn:
                togglePlayback();
                break;
        }
    }

    /**
     * Does nothing while playState is missing or no connection is reported. On a connection other
     * than Wi-Fi that the user has not confirmed, it stays paused and hands EnableFullScreenAction
     * to the warning dialog. On Wi-Fi, or after confirmation, it resumes straight away.
     */
    private void togglePlayback() {
        // 先判断当前状态
        // 已经准备好
        if (playState != null && playState.prepared) {
            if (!playState.fullScreen && !playState.confirmed) {
                // 移动网络
                videoView.pause();
                playButton.setVisibility(View.VISIBLE);
                if (playState.resumePosition == 0) {
                    showContinueDialog(new EnableFullScreenAction(this));
                }
            } else {
                // wifi,允许移动网络
                resumePlayback(true);
            }
        }
    }

    /**
     * The first call prepares the video and later calls just start it. Clearing resumePosition
     * lets the next mobile-data check show the dialog again. The cover is hidden only when
     * preparation succeeded, so a failed or unsupported prepare leaves the play button available.
     */
    private void resumePlayback(boolean enableFullScreen) {
        if (!prepared) {
            prepareVideo();
        } else {
            videoView.start();
        }
        if (playState != null) {
            playState.state = PlayState.PLAY;
            playState.pausedByUser = false;
            playState.resumePosition = 0;
        }

        if (prepared) {
            coverImage.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
        }
    }

    /**
     * Rewinds and pauses instead of stopping. Setting pausedByUser makes onInfo keep the player
     * paused until resumePlayback clears it, and zeroing lastPosition stops onPause from restoring
     * an old position.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        videoView.seekTo(0);
        videoView.pause();
        lastPosition = 0;
        playState.completed = true;
        playState.pausedByUser = true;
        coverImage.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
    }

    /**
     * Snapshots the position and whether the player was playing before stopPlayback releases it.
     * Example: a restore to 42000 ms that the player still reports as 0 is saved as 42000, taken
     * from lastPosition. duration stores the pause time in milliseconds for refreshNetworkState's
     * 60-second rule.
     */
    @Override
    public void onPause() {
        if (videoView != null) {
            if (playState == null) {
                playState = new VideoPlayerState(this);
            }
            playState.currentPosition = videoView.getCurrentPosition();
            if (playState.currentPosition == 0 && lastPosition > 0) {
                playState.currentPosition = lastPosition;
            }
            playState.duration = System.currentTimeMillis();
            if (videoView != null && videoView.isPlaying()) {
                playState.state = PlayState.PLAY;
            } else {
                playState.state = PlayState.PAUSE;
            }
            videoView.stopPlayback();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Re-reads the network status on every return to the foreground, which also applies the
        // expiry of the mobile-data confirmation.
        refreshNetworkState();
        super.onResume();
    }

    private void resumeFromSavedPosition() {
        // With no saved position the player simply starts; otherwise the cover hides the seek
        // until it lands.
        if (playState != null && playState.currentPosition > 0) {
            coverImage.setVisibility(View.VISIBLE);
            videoView.seekTo(playState.currentPosition);
            long current = videoView.getCurrentPosition();
            // Once the player has moved off 0 the position counts as restored. Until then the
            // cover stays up, currentPosition is kept and message 0 goes to myHandler after 500 ms.
            if (current > 0) {
                coverImage.setVisibility(View.GONE);
                lastPosition = playState.currentPosition;
                playState.currentPosition = 0;
            } else {
                myHandler.sendEmptyMessageDelayed(0, 500);
            }
        } else {
            videoView.start();
        }
    }

    /**
     * Shows the post's cover and stores its URL. It prepares right away only on Wi-Fi with
     * auto_play enabled, or on any connection where mobile data is already confirmed; otherwise
     * preparation waits for the play button.
     */
    public void setVideoEntity(PostEntity videoEntity) {
        this.videoEntity = videoEntity;

        BaseAdapterHelper.displayImageUrlViewSize(coverImage, this.videoEntity.getPic());
        videoUrl = this.videoEntity.getV_url();

        if (playState.fullScreen && playState.seeking) {
            prepareVideo();
        } else if (playState.prepared && playState.confirmed) {
            prepareVideo();
        }

    }

    @Override
    public void onNetChange() {
        refreshNetworkState();
    }

    /**
     * prepared records whether any connection exists. fullScreen records whether it is Wi-Fi and
     * is left unchanged while offline. seeking holds the auto_play preference, which defaults to
     * true. Example: paused at T and resumed at T+90 s gives 90000 > 60000, so the confirmation
     * and the dialog marker are cleared and the user is asked again; resuming at T+30 s keeps
     * them.
     */
    private void refreshNetworkState() {
        if (playState == null) {
            playState = new VideoPlayerState(this);
        }
        playState.prepared = NetWorkStatusUtil.getNetworkConnectionStatus(mContext);
        if (playState.prepared) {
            playState.fullScreen = NetWorkStatusUtil.isWifi(mContext);
        }
        playState.seeking = SharedPreferencesUtil.getBoolean("auto_play", true);

        if (playState.duration > 0 && System.currentTimeMillis() - playState.duration > 60 * 1000) {
            playState.confirmed = false;
            playState.duration = 0;
            playState.resumePosition = 0;
        }

    }

    /**
     * Stamps resumePosition with the current time so that onInfo and togglePlayback do not reopen
     * the prompt. A dialog that is already showing is reused and keeps the callback it was built
     * with; otherwise a new dialog is built around the given callback.
     */
    private void showContinueDialog(ContinueCallback callback) {
        playState.resumePosition = System.currentTimeMillis();
        if (dialog == null || !dialog.isShowing()) {
            dialog = new TwoBtnDialog(mActivity, new CancelDialogClickListener(this), new ConfirmDialogClickListener(
                    this, callback));
        }
        dialog.setMessage("继续播放可能会产生流量费用哦(⊙o⊙)");
        dialog.show();
    }

    /**
     * Each time the surface reports valid, the player is paused and resumeFromSavedPosition either
     * restores the position saved in onPause or starts playback if no position is pending.
     */
    @Override
    public void onSurfaceChanged() {

        if (videoView != null) {
            surfaceValid = videoView.isValid();
            if (surfaceValid) {
                videoView.pause();
                resumeFromSavedPosition();
            }
        }
    }

    /**
     * Pauses, stops playback and shows the cover again; onDestroy calls it too.
     */
    public void closeVideo() {
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
        }
        coverImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        closeVideo();
        // Cancels a pending restore retry and drops the network registration, so neither can reach
        // this fragment after it is destroyed.
        myHandler.removeMessages(0);
        NetBroadcastReceiver.mListeners.remove(this);
        super.onDestroy();
    }

}
