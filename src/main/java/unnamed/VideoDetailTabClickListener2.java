/*
 * Goods tab click handler: it highlights the goods tab, clears the reply tab and moves the pager
 * to page 0.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

public class VideoDetailTabClickListener2 implements View.OnClickListener {
    
    final VideoDetailActivity activity;
    
    public VideoDetailTabClickListener2(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
    
    @Override
    public void onClick(View view) {
        VideoDetailActivity videoDetailActivity = this.activity;
        VideoDetailActivity.getGoodsTab(videoDetailActivity).setSelected(true);
        VideoDetailActivity.getReplyTab(videoDetailActivity).setSelected(false);
        // The pager only moves when it is on another page, so a tap while page 0 is shown changes
        // nothing beyond the tab states.
        if (VideoDetailActivity.getViewPager(videoDetailActivity).getCurrentItem() != 0) {
            VideoDetailActivity.getViewPager(videoDetailActivity).setCurrentItem(0);
        }
    }
}
