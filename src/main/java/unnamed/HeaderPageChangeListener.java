/*
 * Keeps the header in step with its view pager. On each page selection it tells the scrollable
 * layout which fragment now does the scrolling. It then highlights tab one for page 1 and tab zero
 * for every other page.
 */
package unnamed;

import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;

public class HeaderPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final HomePageHeader header;

    public HeaderPageChangeListener(HomePageHeader homepageheader)
    {
        super();
        header = homepageheader;
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageSelected(int i)
    {
        // The fragment at the selected index is cast to ScrollableContainer, so a fragment in that
        // list that does not implement it would throw ClassCastException here.
        HomePageHeader.getScrollableLayout(header).getHelper().setCurrentScrollableContainer((com.garbera.framework.widget.scrollablelayout.ScrollableHelper.ScrollableContainer)HomePageHeader.getFragments(header).get(i));
        // Any index other than 1, for example 0, selects tab zero and clears tab one.
        if(i == 1)
        {
            HomePageHeader.getTabOneView(header).setSelected(true);
            HomePageHeader.getTabZeroView(header).setSelected(false);
            return;
        } else
        {
            HomePageHeader.getTabOneView(header).setSelected(false);
            HomePageHeader.getTabZeroView(header).setSelected(true);
            return;
        }
    }
}
