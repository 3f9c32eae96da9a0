/*
 * Keeps VideoDetailActivity's scrollable layout and tab highlights in step with the selected pager
 * page.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garbera.framework.widget.scrollablelayout.ScrollableHelper;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

public class VideoDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    
    final VideoDetailActivity activity;
    
    public VideoDetailPageChangeListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
    
    @Override
    public void onPageScrollStateChanged(int i) {
    }
    
    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }
    
    @Override
    public void onPageSelected(int i) {
        VideoDetailActivity videoDetailActivity = this.activity;
        // The selected page's fragment becomes the layout's current scroll target; every entry in
        // the fragment list must implement ScrollableContainer or this cast fails.
        VideoDetailActivity.getScrollableLayout(videoDetailActivity).getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) VideoDetailActivity.getFragments(videoDetailActivity).get(i));
        // The goods tab is highlighted only for page 0 when there are at least two fragments. With
        // a single fragment, page 0 still highlights the reply tab, and so does any other page.
        if (i != 0 || VideoDetailActivity.getFragments(videoDetailActivity).size() <= 1) {
            VideoDetailActivity.getGoodsTab(videoDetailActivity).setSelected(false);
            VideoDetailActivity.getReplyTab(videoDetailActivity).setSelected(true);
            return;
        }
        VideoDetailActivity.getGoodsTab(videoDetailActivity).setSelected(true);
        VideoDetailActivity.getReplyTab(videoDetailActivity).setSelected(false);
    }
}
