/*
 * Applies the video detail response to VideoDetailActivity. It clears the loading and no-network
 * views and ends a running refresh. It then fills replies, goods and the video itself from
 * whichever of the reply, products and video keys the response carries. Each key is handled on its
 * own, so a response may update only some sections. With no network it shows the no-network view
 * and a warning toast.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.home.model.ProductEntity;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

public class VideoDetailLoadCallBack extends NetCallBack {
    
    final VideoDetailActivity activity;
    
    public VideoDetailLoadCallBack(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
    
    @Override
    public void callBack(Response response) {
        VideoDetailActivity videoDetailActivity = this.activity;
        videoDetailActivity.hideGifLoading();
        videoDetailActivity.hideNoneNetWorkView();
        // The refresh layout may be absent or idle; refreshComplete is only called for a refresh
        // that is running.
        if (VideoDetailActivity.getRefreshLayout(videoDetailActivity) != null && VideoDetailActivity.getRefreshLayout(videoDetailActivity).isRefreshing()) {
            VideoDetailActivity.getRefreshLayout(videoDetailActivity).refreshComplete();
        }
        JSONObject jsonObjectD = response.getJsonObjectD();
        if (jsonObjectD.containsKey("reply")) {
            // Replies go both to the detail header and to the replies fragment, each with 0 as the
            // second argument.
            ArrayList parseArray = (ArrayList) JSON.parseArray(jsonObjectD.getString("reply"), ReplyEntity.class);
            VideoDetailActivity.getDetailHeader(videoDetailActivity).addReplys(parseArray, 0);
            VideoDetailActivity.getReplysFragment(videoDetailActivity).addReplies(parseArray, 0L);
        }
        if (jsonObjectD.containsKey("products")) {
            ArrayList parseArray2 = (ArrayList) JSON.parseArray(jsonObjectD.getString("products"), ProductEntity.class);
            VideoDetailActivity.getDetailHeader(videoDetailActivity).addGoods(parseArray2, 0);
            // A null parse result counts as empty. With no goods the pager jumps to page 1, and
            // the pager, goods tab and indicator stop reacting to touch and clicks. With goods the
            // same controls are re-enabled and page 0 is shown.
            if (parseArray2 == null || parseArray2.isEmpty()) {
                VideoDetailActivity.getViewPager(videoDetailActivity).setCurrentItem(1);
                VideoDetailActivity.getViewPager(videoDetailActivity).setTouchIntercept(false);
                VideoDetailActivity.getViewPager(videoDetailActivity).setClickable(false);
                VideoDetailActivity.getGoodsTab(videoDetailActivity).setClickable(false);
                VideoDetailActivity.getGoodsIndicator(videoDetailActivity).setClickable(false);
            } else {
                VideoDetailActivity.getViewPager(videoDetailActivity).setCurrentItem(0);
                VideoDetailActivity.getGoodsTab(videoDetailActivity).setClickable(true);
                VideoDetailActivity.getViewPager(videoDetailActivity).setClickable(true);
                VideoDetailActivity.getViewPager(videoDetailActivity).setTouchIntercept(true);
                VideoDetailActivity.getGoodsIndicator(videoDetailActivity).setClickable(true);
            }
            // The adapter is refreshed in both cases, after the page change.
            VideoDetailActivity.getPagerAdapter(videoDetailActivity).notifyDataSetChanged();
        }
        // The return keeps the nothing view for responses without a "video" key; with a video the
        // nothing view is hidden before the new one is set and shown.
        if (jsonObjectD.containsKey("video")) {
            videoDetailActivity.hideNothingView();
            // The video object is converted to a PostEntity, stored on the activity, then read
            // back for the video fragment, so setVideo must come before both showVideoInfo and the
            // getVideo call.
            VideoDetailActivity.setVideo(videoDetailActivity, JSON.toJavaObject(jsonObjectD.getJSONObject("video"), PostEntity.class));
            VideoDetailActivity.showVideoInfo(videoDetailActivity);
            VideoDetailActivity.getVideoFragment(videoDetailActivity).setVideoEntity(VideoDetailActivity.getVideo(videoDetailActivity));
            return;
        }
        videoDetailActivity.showNothingView();
    }
    
    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        VideoDetailActivity videoDetailActivity = this.activity;
        // After the base handling, the no-network view and a toast with the network warning string
        // are shown.
        videoDetailActivity.showNoneNetWorkView();
        ToastUtils.showShort(VideoDetailActivity.getContext(videoDetailActivity), videoDetailActivity.getString(R.string.msg_net_warn));
    }
}
