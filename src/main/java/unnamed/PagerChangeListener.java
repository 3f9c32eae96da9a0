/*
 * Keeps the post-detail page in step with its pager. When a page is selected, the fragment at that
 * index becomes the scroll container of the scrollable layout, and the selected states of the two
 * tabs are swapped.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.community.view.fragment.ScrollAbleFragment;

public class PagerChangeListener implements OnPageChangeListener {

    final PostDetailActivity activity;

    public PagerChangeListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ScrollAbleFragment currentFragment = PostDetailActivity.getFragments(activity).get(position);
        PostDetailActivity.getScrollLayout(activity).getHelper().setCurrentScrollableContainer(currentFragment);
        // Page 0 selects the related tab and any other index selects the replies tab, so exactly
        // one of the two shows as selected.
        if (position == 0) {
            PostDetailActivity.getRelatedTab(activity).setSelected(true);
            PostDetailActivity.getReplysTab(activity).setSelected(false);
        } else {
            PostDetailActivity.getRelatedTab(activity).setSelected(false);
            PostDetailActivity.getReplysTab(activity).setSelected(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
