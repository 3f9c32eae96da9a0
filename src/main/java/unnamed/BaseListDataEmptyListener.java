/*
 * Maps the list view's empty-data notice onto the activity's view state: 2 when the list reports
 * no data and 0 when it has data.
 */
package unnamed;

import com.garnonor.ecommerce.home.view.activity.BaseListActivity;

public class BaseListDataEmptyListener
    implements com.garnonor.ecommerce.common.view.widget.MyListView.OnDataEmptyListener
{

    final BaseListActivity activity;

    public BaseListDataEmptyListener(BaseListActivity baselistactivity)
    {
        super();
        activity = baselistactivity;
    }

    public void onDataEmpty(boolean flag)
    {
        if(flag)
            activity.setViewState(2);
        else
            activity.setViewState(0);
    }
}
