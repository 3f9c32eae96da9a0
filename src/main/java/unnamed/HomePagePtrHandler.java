/*
 * Connects the home page header to pull-to-refresh. A pull starts only when the header's scroll
 * layout allows it. A started refresh schedules the reload on the refresh layout 100 ms later
 * instead of running it inside the callback.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class HomePagePtrHandler
    implements PtrHandler
{
    final HomePageHeader header;

    public boolean checkCanDoRefresh(PtrFrameLayout ptrframelayout, View view, View view1)
    {
        return HomePageHeader.getScrollLayout(header).canPtr();
    }

    public void onRefreshBegin(PtrFrameLayout ptrframelayout)
    {
        HomePageHeader.getRefreshLayout(header).postDelayed(new HomePageRefreshRunnable(this), 100L);
    }

    public HomePagePtrHandler(HomePageHeader homepageheader)
    {
        header = homepageheader;
    }
}
