/*
 * Performs the delayed home page refresh. It reloads page 0 of the publishes and likes fragments,
 * each only if it exists, then ends the pull-to-refresh state.
 */
package unnamed;

import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;

class HomePageRefreshRunnable
    implements Runnable
{
    final HomePagePtrHandler handler;

    public void run()
    {
        if(HomePageHeader.getPublishsFragment(handler.header) != null)
            HomePageHeader.getPublishsFragment(handler.header).loadData(0L);
        if(HomePageHeader.getLikesFragment(handler.header) != null)
            HomePageHeader.getLikesFragment(handler.header).loadData(0L);
        // Completion is signalled right after loadData is called, not from the load results.
        HomePageHeader.getRefreshLayout(handler.header).refreshComplete();
    }

    HomePageRefreshRunnable(HomePagePtrHandler homepageptrhandler)
    {
        handler = homepageptrhandler;
    }
}
