/*
 * Scroll listener for the post-detail layout; on each scroll it reads the pinned view's height and
 * compares the current offset against it.
 */
package unnamed;

import com.garbera.framework.widget.scrollablelayout.ScrollableLayout.OnScrollListener;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

public class ScrollListener implements OnScrollListener {

    final PostDetailActivity activity;

    public ScrollListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int currentY, int maxY) {
        int mHeadTabHeight = PostDetailActivity.getPinnedView(activity).getHeight();
        if (currentY <= mHeadTabHeight) {
        }

    }
}
