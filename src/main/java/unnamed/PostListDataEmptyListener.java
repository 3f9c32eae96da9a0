/*
 * Maps the list view's empty-data notice onto the fragment's view state: 2 when the list reports
 * no data and 0 when it has data.
 */
package unnamed;

import com.garnonor.ecommerce.community.view.fragment.PostListFragment;

public class PostListDataEmptyListener
    implements com.garnonor.ecommerce.common.view.widget.MyListView.OnDataEmptyListener
{

    final PostListFragment fragment;

    public PostListDataEmptyListener(PostListFragment postlistfragment)
    {
        super();
        fragment = postlistfragment;
    }

    public void onDataEmpty(boolean flag)
    {
        if(flag)
            fragment.setViewState(2);
        else
            fragment.setViewState(0);
    }
}
