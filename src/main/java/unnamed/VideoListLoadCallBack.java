/*
 * Handles one page of the video list. It ends refresh and loading, resets the list for page 0 and
 * appends later pages. It marks the list fully loaded on an empty page and reports failures with a
 * toast and the error view state.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.home.view.activity.VideoListActivity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

public class VideoListLoadCallBack extends NetCallBack {
    
    final VideoListActivity activity;
    /**
     * Page the request was made for, compared with the activity's current page counter.
     */
    final long pageIndex;
    
    public VideoListLoadCallBack(VideoListActivity videoListActivity, long j) {
        this.activity = videoListActivity;
        this.pageIndex = j;
    }
    
    @Override
    public void callBack(Response response) {
        this.activity.refreshComplate();
        this.activity.hideGifLoading();
        if (response.isSuccess()) {
            ArrayList parseArray = (ArrayList) JSON.parseArray(response.getDatas(), PostEntity.class);
            // A null parse result leaves the list and the page counter unchanged.
            if (parseArray != null) {
                if (this.pageIndex == 0L) {
                    VideoListActivity.setPage(this.activity, 0L);
                    VideoListActivity.getVideos(this.activity).clear();
                }
                // Responses for a page below the current counter are dropped. After a refresh
                // resets the counter to 0, a reply for page 0 passes; it then either advances the
                // counter through nextPage or, if empty, marks everything loaded.
                if (this.pageIndex >= VideoListActivity.getPage(this.activity)) {
                    if (parseArray.isEmpty()) {
                        this.activity.listView.setAllLoaded(true);
                    } else {
                        VideoListActivity.nextPage(this.activity);
                    }
                    VideoListActivity.getVideos(this.activity).addAll(parseArray);
                    if (VideoListActivity.getVideoAdapter(this.activity) != null) {
                        VideoListActivity.getVideoAdapter(this.activity).notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        ToastUtils.showShort(VideoListActivity.getContext(this.activity), response.getMessage());
        this.activity.setViewState(1);
    }
    
    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        this.activity.setViewState(1);
    }
}
