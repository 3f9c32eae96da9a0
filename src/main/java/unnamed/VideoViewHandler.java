/*
 * Message handler for VideoViewFragment that holds the fragment only weakly, so queued messages do
 * not keep it alive.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;

import java.lang.ref.WeakReference;

public class VideoViewHandler extends Handler {
    WeakReference<VideoViewFragment> mFragment;
    
    public VideoViewHandler(VideoViewFragment videoViewFragment) {
        this.mFragment = new WeakReference<>(videoViewFragment);
    }
    
    @Override
    public void handleMessage(Message message) {
        VideoViewFragment videoViewFragment = this.mFragment.get();
        // Messages arriving after the fragment is collected are dropped; any other message calls
        // onHandlerMessage regardless of its content.
        if (videoViewFragment != null) {
            VideoViewFragment.onHandlerMessage(videoViewFragment);
        }
    }
}
