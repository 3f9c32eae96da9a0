/*
 * Restarts the friend list from the first page when the user pulls to refresh.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.fragment.MyFriendFragment;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

/**
 * 刷新监听器
 */
public class MyFriendRefreshListener implements OnRefreshListener
{
    final MyFriendFragment fragment;

    public MyFriendRefreshListener(MyFriendFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        // MyFriendListCallBack treats cursor 0 as a refresh. Load-more is re-enabled because an
        // earlier empty page may have switched it off.
        MyFriendFragment.setNextCursor(this.fragment, 0);
        MyFriendFragment.getRefreshLayout(this.fragment).setCanLoadMore(true);
        MyFriendFragment.loadFriendList(this.fragment);
    }
}
