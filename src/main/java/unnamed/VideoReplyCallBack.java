/*
 * Handles a reply page requested through VideoReplyDataLoader. It reports success or failure to
 * the replies fragment's callback, then appends any parsed replies to the activity's replies
 * fragment.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

class VideoReplyCallBack extends NetCallBack {
    
    final VideoReplyDataLoader loader;
    final ReplysFragment.CallBack replyCallBack;
    /**
     * The value stored here is the time VideoReplyDataLoader passed with the request, and it goes
     * to addReplies as the second argument.
     */
    final long videoId;
    
    VideoReplyCallBack(VideoReplyDataLoader videoReplyDataLoader, ReplysFragment.CallBack callBack, long j) {
        this.loader = videoReplyDataLoader;
        this.replyCallBack = callBack;
        this.videoId = j;
    }
    
    @Override
    public void callBack(Response response) {
        boolean isSuccess = response.isSuccess();
        ReplysFragment.CallBack callBack = this.replyCallBack;
        // The fragment callback runs first, even on failure; a null callback is skipped.
        if (callBack != null) {
            callBack.callBack(isSuccess);
        }
        if (isSuccess) {
            JSONObject jsonObjectD = response.getJsonObjectD();
            if (jsonObjectD.containsKey("reply")) {
                ArrayList arrayList = (ArrayList) JSON.parseArray(jsonObjectD.getString("reply"), ReplyEntity.class);
                VideoDetailActivity.getReplysFragment(this.loader.activity).addReplies(arrayList, this.videoId);
            }
        }
    }
}
