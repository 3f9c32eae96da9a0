/*
 * Selects tab one on click. Tab one is marked selected and tab zero cleared, and then the view
 * pager moves to page 1 unless it is already there.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;

public class HeaderTabOneClickListener
    implements android.view.View.OnClickListener
{

    final HomePageHeader header;

    public HeaderTabOneClickListener(HomePageHeader homepageheader)
    {
        super();
        header = homepageheader;
    }

    public void onClick(View view)
    {
        HomePageHeader.getTabOneView(header).setSelected(true);
        HomePageHeader.getTabZeroView(header).setSelected(false);
        // The check keeps a click on the already shown tab from asking the pager to switch again.
        if(HomePageHeader.getViewPager(header).getCurrentItem() != 1)
            HomePageHeader.getViewPager(header).setCurrentItem(1);
    }
}
