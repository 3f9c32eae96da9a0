/*
 * Pull-to-refresh handler for a list fragment. A pull is allowed only when the fragment's list
 * view can be pulled down, and a started refresh calls the fragment's refresh().
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.fragment.SwipeListFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class SwipeListRefreshHandler
    implements PtrHandler
{

    final SwipeListFragment fragment;

    public SwipeListRefreshHandler(SwipeListFragment swipelistfragment)
    {
        super();
        fragment = swipelistfragment;
    }

    public boolean checkCanDoRefresh(PtrFrameLayout ptrframelayout, View view, View view1)
    {
        // The fragment's list view stands in for the content view passed in, so the check follows
        // the list's scroll position.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrframelayout, fragment.listView, view1);
    }

    public void onRefreshBegin(PtrFrameLayout ptrframelayout)
    {
        fragment.refresh();
    }
}
