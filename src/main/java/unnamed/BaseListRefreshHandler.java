/*
 * Drives pull-to-refresh for a list activity. A pull is allowed only while the activity's list
 * view can be pulled down, and a started refresh reloads the activity's data.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.activity.BaseListActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class BaseListRefreshHandler
    implements PtrHandler
{

    final BaseListActivity activity;

    public BaseListRefreshHandler(BaseListActivity baselistactivity)
    {
        super();
        activity = baselistactivity;
    }

    public boolean checkCanDoRefresh(PtrFrameLayout ptrframelayout, View view, View view1)
    {
        // The activity's list view is checked in place of the content view passed in, so the
        // gesture follows the list's own scroll position.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrframelayout, activity.listView, view1);
    }

    public void onRefreshBegin(PtrFrameLayout ptrframelayout)
    {
        // The all-loaded flag is cleared before refresh(), so the reloaded list does not keep the
        // earlier fully-loaded mark.
        activity.listView.setAllLoaded(false);
        activity.refresh();
    }
}
