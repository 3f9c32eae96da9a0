/*
 * Selects tab zero on click. Tab zero is marked selected and tab one cleared, and then the view
 * pager moves to page 0 unless it is already there.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;

public class HeaderTabZeroClickListener
    implements android.view.View.OnClickListener
{

    final HomePageHeader header;

    public HeaderTabZeroClickListener(HomePageHeader homepageheader)
    {
        super();
        header = homepageheader;
    }

    public void onClick(View view)
    {
        HomePageHeader.getTabOneView(header).setSelected(false);
        HomePageHeader.getTabZeroView(header).setSelected(true);
        // The check keeps a click on the already shown tab from asking the pager to switch again.
        if(HomePageHeader.getViewPager(header).getCurrentItem() != 0)
            HomePageHeader.getViewPager(header).setCurrentItem(0);
    }
}
