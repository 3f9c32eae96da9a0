/*
 * Click handler for the first tab that selects the related tab, deselects the replies tab and
 * shows page 0.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

/**
 * <PRE>
 * 第一个标签的点击监听
 * </PRE>
 */
public class TabClickListener implements View.OnClickListener {

    final PostDetailActivity activity;

    public TabClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostDetailActivity.getRelatedTab(activity).setSelected(true);
        PostDetailActivity.getReplysTab(activity).setSelected(false);
        // The page is set only when it differs from 0, so clicking while already on page 0 does
        // not set it again.
        if (PostDetailActivity.getViewPager(activity).getCurrentItem() != 0) {
            PostDetailActivity.getViewPager(activity).setCurrentItem(0);
        }
    }
}
