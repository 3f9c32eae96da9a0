/*
 * Switches the video between full screen and normal view when the media controller toggles. It
 * requests the orientation, sets the system UI flags and resizes the video surface.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.garbera.basecode.util.DeviceUtils;
import com.garnonor.ecommerce.common.view.widget.MyMediaController;
import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;

public class VideoScreenChangeListener implements MyMediaController.OnScreenChangeListener {
    
    final VideoViewFragment fragment;
    
    public VideoScreenChangeListener(VideoViewFragment videoViewFragment) {
        this.fragment = videoViewFragment;
    }
    
    @Override
    public void onScreenChange(boolean z) {
        VideoViewFragment videoViewFragment = this.fragment;
        int width;
        if (z) {
            // Orientation 0 is Android's landscape constant; it is requested only when it differs
            // from the current request.
            if (videoViewFragment.getActivity().getRequestedOrientation() != 0) {
                videoViewFragment.getActivity().setRequestedOrientation(0);
            }
            // Flag 4 hides the status bar; the surface is then sized with the screen height as its
            // width and the screen width as its height.
            VideoViewFragment.getHostActivity(videoViewFragment).getWindow().getDecorView().setSystemUiVisibility(4);
            VideoViewFragment.getVideoView(videoViewFragment).setVideoLayout(1, 0.0f);
            VideoViewFragment.getVideoView(videoViewFragment).getHolder().setFixedSize(DeviceUtils.getScreenHeight(VideoViewFragment.getHostContext(videoViewFragment)), DeviceUtils.getScreenWidth(VideoViewFragment.getScreenContext(videoViewFragment)));
            return;
        }
        // Back in portrait, orientation 1, the system UI flags are cleared and the surface takes
        // the screen width and the video's own height.
        if (videoViewFragment.getActivity().getRequestedOrientation() != 1) {
            videoViewFragment.getActivity().setRequestedOrientation(1);
        }
        VideoViewFragment.getAttachedActivity(videoViewFragment).getWindow().getDecorView().setSystemUiVisibility(0);
        VideoViewFragment.getVideoView(videoViewFragment).setVideoLayout(1, 0.0f);
        SurfaceHolder holder = VideoViewFragment.getVideoView(videoViewFragment).getHolder();
        int videoHeight = VideoViewFragment.getVideoView(videoViewFragment).getVideoHeight();
        width = DeviceUtils.getScreenWidth(VideoViewFragment.getViewContext(videoViewFragment));
        holder.setFixedSize(width, videoHeight);
    }
}
