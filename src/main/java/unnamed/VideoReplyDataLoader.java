package unnamed;

import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.home.net.VideoNet;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;

/**
 * Reply loader for ReplysFragment. It reuses the video detail request with the current user id and
 * passes time both to the request and to the callback.
 */
public class VideoReplyDataLoader implements ReplysFragment.DataLoader {
    
    final VideoDetailActivity activity;
    
    public VideoReplyDataLoader(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
    
    @Override
    public void reqData(String targetId, String uId, long time, ReplysFragment.CallBack callBack) {
        VideoNet.getInstance().getVideoDetail(new VideoReplyCallBack(this, callBack, time), targetId, UserConfig.getInstance().getUid(), time);
    }
}
