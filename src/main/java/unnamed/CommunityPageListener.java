/*
 * Keeps the community fragment's two tabs in step with the view pager. Each page change marks one
 * tab selected and the other unselected, and records in the fragment which one is current. Scroll
 * state and scroll offset callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garnonor.ecommerce.community.view.fragment.CommunityFragment;

public class CommunityPageListener
    implements ViewPager.OnPageChangeListener
{
    final CommunityFragment fragment;

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageSelected(int i)
    {
        // Position 0 selects the discover tab and stores false. Any other position, such as 1,
        // selects the news tab and stores true.
        if(i == 0)
        {
            CommunityFragment.setFirstTabSelected(fragment, false);
            CommunityFragment.getDiscoverTab(fragment).setSelected(true);
            CommunityFragment.getNewsTab(fragment).setSelected(false);
            return;
        } else
        {
            CommunityFragment.setFirstTabSelected(fragment, true);
            CommunityFragment.getNewsTab(fragment).setSelected(true);
            CommunityFragment.getDiscoverTab(fragment).setSelected(false);
            return;
        }
    }

    public CommunityPageListener(CommunityFragment communityfragment)
    {
        fragment = communityfragment;
    }
}
